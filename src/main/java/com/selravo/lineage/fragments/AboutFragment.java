package com.selravo.lineage.fragments;

import J3.j_2;

import R4.i_2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import databinding.AboutBinding;

import handlers.AboutClickListener;

/**
 * Screen of clickable cards plus a version label. Its binding lives only between view creation and
 * onDestroyView().
 */
public final class AboutFragment extends Fragment {
   public AboutBinding binding;

   /**
    * Opens the string as an ACTION_VIEW intent. Uri.parse does not validate it, so a malformed url
    * reaches the intent unchanged.
    */
   public final void openUrl(String url) {
      startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      j_2.e(inflater, "inflater");
      // attachToRoot is false because the caller attaches the returned view.
      View view = inflater.inflate(2131492923, container, false);
      // id always holds the view looked up last. If a lookup returns null, the exception below
      // names that missing view.
      int id = 2131296411;
      MaterialCardView firstCard = (MaterialCardView) i_2.l(view, 2131296411);
      if (firstCard != null) {
         id = 2131296511;
         MaterialCardView secondCard = (MaterialCardView) i_2.l(view, 2131296511);
         if (secondCard != null) {
            id = 2131296549;
            MaterialCardView thirdCard = (MaterialCardView) i_2.l(view, 2131296549);
            if (thirdCard != null) {
               id = 2131296580;
               MaterialCardView fourthCard = (MaterialCardView) i_2.l(view, 2131296580);
               if (fourthCard != null) {
                  id = 2131296593;
                  MaterialCardView fifthCard = (MaterialCardView) i_2.l(view, 2131296593);
                  if (fifthCard != null) {
                     id = 2131296620;
                     MaterialCardView sixthCard = (MaterialCardView) i_2.l(view, 2131296620);
                     if (sixthCard != null) {
                        id = 2131296921;
                        MaterialTextView versionText = (MaterialTextView) i_2.l(view, 2131296921);
                        if (versionText != null) {
                           this.binding = new AboutBinding((LinearLayoutCompat) view, firstCard, secondCard, thirdCard,
                                 fourthCard, fifthCard, sixthCard, versionText);
                           // The sixth card's listener is set from the local variable, before any
                           // binding reads.
                           sixthCard.setOnClickListener(new AboutClickListener(this, 0));
                           AboutBinding var10000 = this.binding;
                           j_2.b(var10000);
                           var10000.versionText.setText("v8.0");
                           var10000 = this.binding;
                           j_2.b(var10000);
                           var10000.firstCard.setOnClickListener(new AboutClickListener(this, 1));
                           var10000 = this.binding;
                           j_2.b(var10000);
                           var10000.thirdCard.setOnClickListener(new AboutClickListener(this, 2));
                           var10000 = this.binding;
                           j_2.b(var10000);
                           var10000.fourthCard.setOnClickListener(new AboutClickListener(this, 3));
                           var10000 = this.binding;
                           j_2.b(var10000);
                           var10000.secondCard.setOnClickListener(new AboutClickListener(this, 4));
                           var10000 = this.binding;
                           j_2.b(var10000);
                           var10000.fifthCard.setOnClickListener(new AboutClickListener(this, 5));
                           var10000 = this.binding;
                           j_2.b(var10000);
                           LinearLayoutCompat var5 = var10000.root;
                           j_2.d(var5, "getRoot(...)");
                           return var5;
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a required child view is missing. The message carries its resource name.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Drops the binding so the destroyed view hierarchy is no longer referenced.
      this.binding = null;
   }
}
