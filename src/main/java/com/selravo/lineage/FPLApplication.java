package com.selravo.lineage;

import C.g;

import D.Z_2;
import D.r_2;
import D.w_2;
import D.x_2;

import F.d0_2;
import F.j0_2;

import J4.e_2;

import app.AppInitializer;

import android.app.Application;

import u3.l_2;

/**
 * Application entry point that also supplies the camera configuration through getCameraXConfig.
 */
public final class FPLApplication extends Application implements w_2 {
   public static final int DEFAULT_MODE = 0;
   public final l_2 lazyFirst$delegate;
   public final l_2 lazySecond$delegate;

   /**
    * Both delegates wrap the same initializer type and differ only by the index 0 or 1.
    */
   public FPLApplication() {
      this.lazyFirst$delegate = new l_2(new AppInitializer(this, 0));
      this.lazySecond$delegate = new l_2(new AppInitializer(this, 1));
   }

   @Override
   public final x_2 getCameraXConfig() {
      d0_2 options = d0_2.v(e_2.k());
      // The builder wraps the same option bundle; the options are set on the bundle directly.
      new g(options, 1);
      options.E(x_2.V, Z_2.a);
      options.E(x_2.S, 6);
      options.E(x_2.T, r_2.c);
      return new x_2(j0_2.g(options));
   }
}
