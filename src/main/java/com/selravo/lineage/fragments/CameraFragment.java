package com.selravo.lineage.fragments;

import A1.o_2;

import C.g;

import D.H_2;
import D.v_2;

import F.T_2;
import F.W_2;

import I.b_2;
import I.k;

import J3.j_2;

import T.d_2;

import T0.m_2;

import actions.ButtonClickListener;
import actions.CameraBindRunnable;

import app.PreferenceAccess;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.L_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Q_2;

import c0.l_2;

import databinding.CameraBinding;

import com.selravo.lineage.MainActivity;
import com.google.android.material.button.MaterialButton;

import util.AppAccessor;

import handlers.ViewModelProducer;

import observers.StateObserver;

import viewmodel.SharedViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Sets up image capture and the camera provider. It tells the main activity when the camera opens
 * and closes, but only when the preference is on.
 */
public final class CameraFragment extends Fragment {
   public CameraBinding binding;
   public H_2 imageCapture;
   public b_2 cameraProviderFuture;
   /**
    * Set only when onCameraOpened was called. onDestroyView() then makes the matching onCameraClosed call.
    */
   public boolean pendingFinish;
   public final o_2 viewModel$delegate;

   public CameraFragment() {
      KClass<SharedViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(SharedViewModel.class);
      ViewModelProducer storeProducer = new ViewModelProducer(this, 0);
      ViewModelProducer extrasProducer = new ViewModelProducer(this, 1);
      ViewModelProducer factoryProducer = new ViewModelProducer(this, 2);
      // The delegate takes the factory producer before the extras producer, which is not the order
      // they are built in.
      this.viewModel$delegate = new o_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      j_2.e(view, "view");
      PreferenceAccess prefs = AppAccessor.preferences(this);
      // The preference defaults to false. When it is off, no observer is attached and no open or
      // close calls are made.
      if (prefs.sharedPreferences.getBoolean(prefs.string(2131886240), false)) {
         L_2 state = (Q_2) ((SharedViewModel) this.viewModel$delegate.getValue()).stateLazy.getValue();
         LifecycleOwner owner = getViewLifecycleOwner();
         StateObserver observer = new StateObserver(21, this);
         state.e(owner, new m_2(observer, 2));
         // Compared with Boolean.TRUE, so a null flag counts as not set.
         if (!j_2.a(((SharedViewModel) this.viewModel$delegate.getValue()).statusFlag().d(), Boolean.TRUE)) {
            this.pendingFinish = true;
            MainActivity activity = AppAccessor.getMainActivity(this);
            if (activity != null) {
               activity.onCameraOpened();
            }
         }
      }

      // The target rotation is read once here from the window's display (the view may be unattached yet).
      // This code never updates it later.
      g builder = new g(2);
      CameraBinding currentBinding = this.binding;
      j_2.b(currentBinding);
      int rotation = requireActivity().getWindowManager().getDefaultDisplay().getRotation();
      builder.b.E(W_2.j, rotation);
      builder.b.E(T_2.N, 1);
      A.i_2 resolutionFilter = new A.i_2(6);
      R.a_2 aspectRatioStrategy = R.a_2.a;
      R.b_2 resolutionSelector = new R.b_2(aspectRatioStrategy, null, resolutionFilter, 0);
      builder.b.E(W_2.q, resolutionSelector);
      this.imageCapture = builder.c();

      Context context = requireContext();
      T.e_2 provider = T.e_2.g_2;
      l_2 providerFuture;
      // The camera provider is created once and shared
      synchronized (provider.a) {
         providerFuture = provider.b;
         // The future is created only when absent. Because this runs under the lock, concurrent
         // callers share one instance.
         if (providerFuture == null) {
            v_2 cameraX = new v_2(context);
            providerFuture = H.f_2.o(new C.f_2(provider, 9, cameraX));
            provider.b = providerFuture;
         }
      }
      d_2 contextFunction = new d_2(0, context);
      A.j_2 transform = new A.j_2(9, contextFunction);
      H.a_2 executor = a.a_2.j();
      (this.cameraProviderFuture = k.f(providerFuture, new A.a_2(20, transform), executor))
            .a(new CameraBindRunnable(25, this), G4.a_2.t(requireContext()));

      CameraBinding buttonBinding = this.binding;
      j_2.b(buttonBinding);
      buttonBinding.captureButton.setOnClickListener(new ButtonClickListener(5, this));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      j_2.e(inflater, "inflater");
      View view = inflater.inflate(2131492924, container, false);
      // id always holds the view looked up last, so the exception names the first missing view.
      int id = 2131296397;
      PreviewView previewView = (PreviewView) R4.i_2.l(view, 2131296397);
      if (previewView != null) {
         id = 2131296403;
         MaterialButton button = (MaterialButton) R4.i_2.l(view, 2131296403);
         if (button != null) {
            id = 2131296534;
            AppCompatImageView imageView = (AppCompatImageView) R4.i_2.l(view, 2131296534);
            if (imageView != null) {
               RelativeLayout layout = (RelativeLayout) view;
               this.binding = new CameraBinding(layout, previewView, button, imageView);
               return layout;
            }
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
      // Calls onCameraClosed only when onViewCreated made the matching onCameraOpened call.
      if (this.pendingFinish) {
         MainActivity activity = AppAccessor.getMainActivity(this);
         if (activity != null) {
            activity.onCameraClosed();
         }
      }
   }
}
