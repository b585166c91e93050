/*
 * Lists a QueueViewModel's items in a RecyclerView through a QueueAdapter. onCreateView inflates
 * and stores a ListBinding. onViewCreated hides the action button, sets up the list and registers
 * an observer that forwards items to the adapter. onDestroyView clears the binding, so it is valid
 * only between those calls.
 */
package com.selravo.lineage.fragments;

import A1.o_2;

import producers.OwnerProducer;

import factories.FactoryProducer;

import J3.j_2;

import listviews.ListBinding;

import observers.ObserverAdapter;

import adapters.ItemDivider;
import adapters.QueueAdapter;

import actions.ItemCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import support.LazyOwnerProducer;

import u3.a_2;
import u3.e_2;

import viewmodels.QueueViewModel;

import kotlin.jvm.internal.Reflection;

public final class QueueListFragment extends Fragment {
	public final o_2 viewModel;

	public ListBinding binding;

	public QueueListFragment() {
		// Both LazyOwnerProducer arguments wrap the same lazyOwner, which is built from nested
		// OwnerProducer instances over this fragment, and FactoryProducer mode 16 fills the middle
		// slot.
		FactoryProducer factoryProducer = new FactoryProducer(16, this);
		e_2 lazyOwner = a_2.c(u3.f_2.NONE, new OwnerProducer(4, new OwnerProducer(3, this)));

		this.viewModel = new o_2(Reflection.getOrCreateKotlinClass(QueueViewModel.class),
				new LazyOwnerProducer(lazyOwner, 2), factoryProducer, new LazyOwnerProducer(lazyOwner, 3));
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		j_2.e(view, "view");

		// This screen has no action, so the shared layout's button is hidden.
		ListBinding listBinding = this.binding;
		j_2.b(listBinding);
		((MaterialButton) listBinding.actionButton).setVisibility(8);
		// A fixed size tells RecyclerView that adapter changes don't resize the list itself, so
		// updates can skip a full relayout.
		ListBinding listBinding2 = this.binding;
		j_2.b(listBinding2);
		((RecyclerView) listBinding2.recyclerView).setHasFixedSize(true);
		ListBinding listBinding3 = this.binding;
		j_2.b(listBinding3);
		RecyclerView listView = (RecyclerView) listBinding3.recyclerView;
		requireContext();
		// requireContext() throws IllegalStateException if the fragment is detached;
		// LinearLayoutManager lays items out vertically by default.
		listView.setLayoutManager(new LinearLayoutManager(requireContext()));
		ListBinding listBinding4 = this.binding;
		j_2.b(listBinding4);
		RecyclerView recyclerView = (RecyclerView) listBinding4.recyclerView;
		ListBinding listBinding5 = this.binding;
		j_2.b(listBinding5);
		Context context = ((RecyclerView) listBinding5.recyclerView).getContext();
		j_2.d(context, "getContext(...)");
		recyclerView.addItemDecoration(new ItemDivider(context));

		// The observer's ItemCallback holds this same adapter, so incoming items reach the list
		// that is shown. Passing getViewLifecycleOwner() rather than this fragment scopes the
		// registration to the current view.
		QueueAdapter queueAdapter = new QueueAdapter(new ItemCallback(23, this));
		ListBinding listBinding6 = this.binding;
		j_2.b(listBinding6);
		((RecyclerView) listBinding6.recyclerView).setAdapter(queueAdapter);
		((QueueViewModel) this.viewModel.getValue()).items.e(getViewLifecycleOwner(), new ObserverAdapter(new ItemCallback(24, queueAdapter), 5));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		j_2.e(inflater, "inflater");
		ListBinding listBinding = ListBinding.inflate(inflater, container);
		this.binding = listBinding;
		LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) listBinding.root;
		j_2.d(linearLayoutCompat, "getRoot(...)");
		return linearLayoutCompat;
	}

	@Override
	public final void onDestroyView() {
		// Dropping the binding after super.onDestroyView() keeps the old view tree from being held
		// between view instances.
		super.onDestroyView();
		this.binding = null;
	}
}
