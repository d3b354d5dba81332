/*
 * Maps each benefits list entry to a row type and builds the matching view holder for a
 * RecyclerView, reading entries from the list held by the DiffListAdapter base. getItemViewType
 * turns an entry's class into a number, and onCreateViewHolder turns that same number back into a
 * holder, so the two tables must stay in step. The three public relays are created once per
 * adapter and handed to the holders that need them. Clicks from every row of those kinds therefore
 * arrive on the same relay objects.
 */
package app.promo.benefits;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.adapter.DiffListAdapter;
import app.resources3.PromoCardButton;
import app.promo.benefits.BenefitsItem.BonusAmountItem;
import app.promo.benefits.BenefitsItem.ButtonItem;
import app.promo.benefits.BenefitsItem.CaptionItem;
import app.promo.benefits.BenefitsItem.CardsItem;
import app.promo.benefits.BenefitsItem.DiscountItem;
import app.promo.benefits.BenefitsItem.PromoBonusItem;
import app.promo.benefits.BenefitsItem.PromocodeItem;
import app.promo.benefits.BenefitsItem.SeparatorItem;
import app.promo.benefits.BenefitsItem.SpaceItem;
import app.promo.benefits.BenefitsItem.WideSeparatorItem;
import app.location.ui.ViewClickRelay;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BenefitsAdapter extends DiffListAdapter {
    /**
     * Passed to each ButtonViewHolder this adapter creates, so one relay serves every button row.
     */
    public final ViewClickRelay<Unit> buttonClicks = new ViewClickRelay<>();
    /**
     * This relay and urlClicks are both passed to each DiscountCardsViewHolder, so every cards row
     * reports into these two shared objects.
     */
    public final ViewClickRelay<PromoCardButton> discountClicks = new ViewClickRelay<>();
    public final ViewClickRelay<String> urlClicks = new ViewClickRelay<>();

    public BenefitsAdapter() {
        super(null, null, 3);
    }

    @Override
    public int getItemViewType(int i) {
        // Position i indexes the current list. Each item subclass is final and distinct, so at
        // most one check below can match. For example, a SpaceItem returns 5, which
        // onCreateViewHolder turns into a SpaceViewHolder.
        BenefitsItem benefitsItem = (BenefitsItem) getCurrentList().get(i);
        if (benefitsItem instanceof CaptionItem) {
            return 0;
        }
        if (benefitsItem instanceof ButtonItem) {
            return 1;
        }
        if (benefitsItem instanceof PromocodeItem) {
            return 2;
        }
        if (benefitsItem instanceof DiscountItem) {
            return 3;
        }
        if (benefitsItem instanceof CardsItem) {
            return 4;
        }
        if (benefitsItem instanceof SpaceItem) {
            return 5;
        }
        if (benefitsItem instanceof SeparatorItem) {
            return 6;
        }
        if (benefitsItem instanceof WideSeparatorItem) {
            return 7;
        }
        if (benefitsItem instanceof BonusAmountItem) {
            return 8;
        }
        if (benefitsItem instanceof PromoBonusItem) {
            return 9;
        }
        // Reached only for a BenefitsItem subclass not listed above. A new item kind needs both a
        // number here and a matching case in onCreateViewHolder.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A null parent skips the switch and ends in the Kotlin null-parameter exception below.
        if (viewGroup != null) {
            switch (i) {
                case 0:
                    return new CaptionViewHolder(viewGroup);
                case 1:
                    return new ButtonViewHolder(viewGroup, this.buttonClicks);
                case 2:
                    return new PromoCodeViewHolder(viewGroup);
                case 3:
                    return new DiscountViewHolder(viewGroup);
                case 4:
                    return new DiscountCardsViewHolder(viewGroup, this.discountClicks, this.urlClicks);
                case 5:
                    return new SpaceViewHolder(viewGroup);
                case 6:
                    return new SeparatorViewHolder(viewGroup);
                case 7:
                    return new WideSeparatorViewHolder(viewGroup);
                case 8:
                    return new BonusAmountViewHolder(viewGroup);
                case 9:
                    return new PromoBonusViewHolder(viewGroup);
                default:
                    // Any number outside 0 to 9 means getItemViewType and this switch have drifted
                    // apart. The message names the unsupported type, for example "view type 12 not
                    // supported".
                    StringBuilder sb = new StringBuilder();
                    sb.append("view type ");
                    sb.append(i);
                    sb.append(" not supported");
                    throw new IllegalArgumentException(sb.toString());
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
    }
}
