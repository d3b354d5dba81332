/*
 * Feed of Instagram photos with a link to the account page. The constructor inflates the layout
 * and fills the adapter with 20 empty placeholders, so the list has content before any images
 * arrive. It wires the link button and the account name to open the page through ReleaseAction. It
 * then requests the images, and the callback gets only a weak reference to the adapter.
 */
package app.car.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.api.ApiConfig;
import app.welledex.model.ContentInfo;
import app.keys.LinkOpener;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ReleaseAction;

public final class InstagramFeedView extends LinearLayout {
   public final PhotoFeedAdapter adapter;
   public HashMap viewCache;
   public final List<ContentInfo> items;

   public InstagramFeedView(Context context, AttributeSet attrs, int defaultsMask) {
      // bit 2 of the mask means the attribute set was left out
      super(context, (defaultsMask & 2) != 0 ? null : attrs);
      ArrayList<ContentInfo> placeholders = new ArrayList<>(20);

      for(int i = 0; i < 20; ++i) {
         placeholders.add(new ContentInfo("", ""));
      }

      this.items = placeholders;
      this.adapter = new PhotoFeedAdapter();
      // The layout must be inflated before the lookups below, which search this view's children.
      LayoutInflater.from(context).inflate(R.layout.view_instagram_feed, this, true);
      this.adapter.differ.subscribe(InfoLinkHandler.INSTANCE);
      RecyclerView photos = (RecyclerView)this.findCachedView(ViewIds.photos);
      photos.setAdapter(this.adapter);
      this.adapter.setItems(this.items);
      ImageView urlButton = (ImageView)this.findCachedView(ViewIds.urlButton);
      ViewUtilsKt.tap(urlButton, new ReleaseAction(0, this));
      AppCompatTextView instagramAccount = (AppCompatTextView)this.findCachedView(ViewIds.instagramAccount);
      ViewUtilsKt.tap(instagramAccount, new ReleaseAction(1, this));
      // A weak reference lets the adapter be collected if this view goes away before the request
      // answers.
      WeakReference reference = new WeakReference<>(this.adapter);
      ApiConfig.INSTANCE.getInstagramImages(new InfoListCallback(reference));
   }

   // Accessor used by ReleaseAction
   public static final void accessOpenInstagramPage(InstagramFeedView view) {
      view.openInstagramPage();
   }

   public final void openInstagramPage() {
      LinkOpener.INSTANCE.openLink("https://www.instagram.com/sample.account/", false);
   }

   /**
    * Looks a view up once and keeps it in a lazily created map keyed by id; a missing id stores
    * null, so it is looked up again on the next call.
    */
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
