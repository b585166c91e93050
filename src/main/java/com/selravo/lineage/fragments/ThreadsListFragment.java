/*
 * Lists a ThreadsViewModel's items in a RecyclerView through a ThreadsAdapter tinted with two app
 * colors. onCreateView inflates and stores a ListBinding. onViewCreated hides the action button,
 * configures the list, builds the adapter and registers an observer that forwards items to it.
 * onDestroyView clears the binding, so it is valid only between those two calls.
 */
package com.selravo.lineage.fragments;

import A1.o_2;

import producers.OwnerProducer;

import factories.FactoryProducer;

import accessors.AppAccessor;

import J3.j_2;

import listviews.ListBinding;

import observers.ObserverAdapter;

import adapters.ItemDivider;
import adapters.ThreadsAdapter;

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

import viewmodels.ThreadsViewModel;

import kotlin.jvm.internal.Reflection;

public final class ThreadsListFragment extends Fragment {
	public final o_2 viewModel;

	public ListBinding binding;

	public ThreadsListFragment() {
		// Both LazyOwnerProducer arguments (modes 6 and 7) wrap one shared lazyOwner made from
		// nested OwnerProducer instances over this fragment, and FactoryProducer mode 19 supplies
		// the middle argument.
		FactoryProducer factoryProducer = new FactoryProducer(19, this);
		e_2 lazyOwner = a_2.c(u3.f_2.NONE, new OwnerProducer(8, new OwnerProducer(7, this)));

		this.viewModel = new o_2(Reflection.getOrCreateKotlinClass(ThreadsViewModel.class),
				new LazyOwnerProducer(lazyOwner, 6), factoryProducer, new LazyOwnerProducer(lazyOwner, 7));
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		j_2.e(view, "view");

		// The shared list layout's button has no use on this screen, so it is hidden.
		ListBinding listBinding = this.binding;
		j_2.b(listBinding);
		((MaterialButton) listBinding.actionButton).setVisibility(8);

		// The list's own size does not depend on its contents, which lets RecyclerView avoid a
		// full relayout when items change.
		ListBinding listBinding2 = this.binding;
		j_2.b(listBinding2);
		((RecyclerView) listBinding2.recyclerView).setHasFixedSize(true);
		ListBinding listBinding3 = this.binding;
		j_2.b(listBinding3);
		RecyclerView listView = (RecyclerView) listBinding3.recyclerView;
		requireContext();
		// requireContext() throws IllegalStateException when the fragment is detached; the manager
		// gives a vertical list.
		listView.setLayoutManager(new LinearLayoutManager(requireContext()));
		ListBinding listBinding4 = this.binding;
		j_2.b(listBinding4);
		RecyclerView recyclerView = (RecyclerView) listBinding4.recyclerView;
		ListBinding listBinding5 = this.binding;
		j_2.b(listBinding5);
		Context context = ((RecyclerView) listBinding5.recyclerView).getContext();
		j_2.d(context, "getContext(...)");
		recyclerView.addItemDecoration(new ItemDivider(context));

		// The colors are read again each time the view is created and passed to the adapter's
		// constructor as plain ints.
		int primaryColor = AppAccessor.from(this).primaryColor();
		int secondaryColor = AppAccessor.from(this).secondaryColor();
		// The observer is wrapped around this same adapter instance, so updates reach the list
		// that is displayed. The view lifecycle owner scopes the registration to the current view
		// rather than to the fragment.
		ThreadsAdapter threadsAdapter = new ThreadsAdapter(primaryColor, secondaryColor, new ItemCallback(27, this));
		ListBinding listBinding6 = this.binding;
		j_2.b(listBinding6);
		((RecyclerView) listBinding6.recyclerView).setAdapter(threadsAdapter);
		((ThreadsViewModel) this.viewModel.getValue()).items.e(getViewLifecycleOwner(),
				new ObserverAdapter(new ItemCallback(28, threadsAdapter), 8));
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
		// Clearing the binding after super releases the destroyed view tree; onViewCreated runs
		// again with a fresh binding for the next view.
		super.onDestroyView();
		this.binding = null;
	}
}
