/*
 * Wires the benefits screen onto an already inflated root view: it finds the collapsing toolbar,
 * toolbar, list and loader by id, builds the fixed caption and add-promocode items from string
 * resources, and attaches a new BenefitsAdapter to the list. The public click fields are taken
 * from that adapter and from the toolbar, so code holding this view can subscribe to taps without
 * reaching into the adapter. All setup happens once in the constructor and lands in final fields.
 * The root's layout must contain every id looked up, since each lookup is null-checked before the
 * cast.
 */
package app.promo.benefits;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.location.ui.NoOpAction;
import app.location.ui.Subscribable;
import app.location.ui.ViewClickRelay;
import app.resources3.FontResources;
import app.resources3.PromoCardButton;
import app.resources3.StringIds;
import app.resources3.ViewIds;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yandex.mobile.drive.view.Loader;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BenefitsView2 implements BenefitsViewContract {

    public final CollapsingToolbarLayout collapsingToolbar;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final Loader progressLoader;

    /**
     * Built once from string resources; being final, every use during the view's lifetime shares
     * these same item instances, and their text is what the resources gave at construction.
     */
    public final BenefitsItem.CaptionItem bonusesCaption;
    public final BenefitsItem.CaptionItem bonusesNamelyCaption;
    public final BenefitsItem.CaptionItem promocodesCaption;
    public final BenefitsItem.CaptionItem discountsCaption;
    public final BenefitsItem.CaptionItem cardsCaption;
    public final BenefitsItem.ButtonItem addPromocodeItem;
    public final BenefitsAdapter adapter;
    public final Context context;

    public final View rootView;

    /**
     * A null root is rejected before any lookup; after that, a missing id makes
     * checkExpressionValueIsNotNull throw with the lookup expression in its message, and a view of
     * the wrong class fails the cast.
     */
    public BenefitsView2(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "root");
            throw null;
        }
        this.rootView = view;
        // The context comes from the root view, so the strings and fonts below are resolved
        // against that view's configuration.
        this.context = this.rootView.getContext();

        String bonuses_caption = context.getString(StringIds.benefits_caption_bonuses);
        Intrinsics.checkExpressionValueIsNotNull(bonuses_caption, "context.getString(R.stri…benefits_caption_bonuses)");
        this.bonusesCaption = new BenefitsItem.CaptionItem(bonuses_caption);

        String bonuses_namely = context.getString(StringIds.benefits_caption_bonuses_namely);
        Intrinsics.checkExpressionValueIsNotNull(bonuses_namely, "context.getString(R.stri…s_caption_bonuses_namely)");
        this.bonusesNamelyCaption = new BenefitsItem.CaptionItem(bonuses_namely);

        String promo_codes = context.getString(StringIds.benefits_caption_promocodes);
        Intrinsics.checkExpressionValueIsNotNull(promo_codes, "context.getString(R.stri…efits_caption_promocodes)");
        this.promocodesCaption = new BenefitsItem.CaptionItem(promo_codes);

        String discounts = context.getString(StringIds.benefits_caption_discounts);
        Intrinsics.checkExpressionValueIsNotNull(discounts, "context.getString(R.stri…nefits_caption_discounts)");
        this.discountsCaption = new BenefitsItem.CaptionItem(discounts);

        String cards = context.getString(StringIds.benefits_caption_cards);
        Intrinsics.checkExpressionValueIsNotNull(cards, "context.getString(R.string.benefits_caption_cards)");
        this.cardsCaption = new BenefitsItem.CaptionItem(cards);

        String add = context.getString(StringIds.benefits_promocode_add);
        Intrinsics.checkExpressionValueIsNotNull(add, "context.getString(R.string.benefits_promocode_add)");
        this.addPromocodeItem = new BenefitsItem.ButtonItem(add);

        View findViewById = this.rootView.findViewById(ViewIds.collapsing_toolbar);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "root.findViewById(R.id.collapsing_toolbar)");
        this.collapsingToolbar = (CollapsingToolbarLayout) findViewById;
        View findViewById2 = this.rootView.findViewById(ViewIds.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "root.findViewById(R.id.toolbar)");
        this.toolbar = (Toolbar) findViewById2;
        View findViewById3 = this.rootView.findViewById(ViewIds.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "root.findViewById(R.id.recycler_view)");
        this.recyclerView = (RecyclerView) findViewById3;
        View findViewById4 = this.rootView.findViewById(ViewIds.progress);
        ((Loader) findViewById4).useModernStyle();
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "root.findViewById<Loader…lyModernLoadStyle()\n    }");
        this.progressLoader = (Loader) findViewById4;
        this.adapter = new BenefitsAdapter();
        this.recyclerView.setAdapter(this.adapter);
        this.collapsingToolbar.setExpandedTitleTypeface(f1.a.a.a.a.a(this.context, FontResources.yandex_sans_heavy));
        this.collapsingToolbar.setCollapsedTitleTypeface(f1.a.a.a.a.a(this.context, FontResources.yandex_sans_medium));
        // These three public relays are the adapter's own objects, assigned by reference, so taps
        // raised inside its view holders reach whoever subscribes through this view; they stay
        // tied to this adapter instance for as long as the view exists.
        BenefitsAdapter adapter = this.adapter;
        this.addPromocodeClicks = adapter.buttonClicks;
        this.cardExtraInfoClicks = adapter.discountClicks;
        this.cardDescriptionUrlClicks = adapter.urlClicks;
        this.toolbarNavigationClicks = d.i.a.b.e.r.f.a(this.toolbar, NoOpAction.INSTANCE);
    }

    /**
     * Declared below the constructor but still assigned in it, which Java allows for final fields
     * as long as each is set exactly once on every path.
     */
    public final ViewClickRelay<String> cardDescriptionUrlClicks;
    public final ViewClickRelay<PromoCardButton> cardExtraInfoClicks;
    public final ViewClickRelay<Unit> addPromocodeClicks;
    public final Subscribable<Unit> toolbarNavigationClicks;
}
