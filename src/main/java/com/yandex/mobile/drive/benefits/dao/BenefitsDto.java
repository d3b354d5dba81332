/*
 * JSON model for a user's benefits: an optional bonus amount plus lists of promo codes, discounts,
 * promo cards and promo bonuses.
 */
package com.yandex.mobile.drive.benefits.dao;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import java.util.ArrayList;
import java.util.List;

@JsonEntity
public final class BenefitsDto {
    @JsonField("bonus_amount")
    public Double bonusAmount;
    @JsonField("promo_codes")
    public List<PromocodeDto> promocodes = new ArrayList<>();
    @JsonField
    public List<DiscountDto> discounts = new ArrayList<>();
    @JsonField("promo_cards")
    public List<PromoCardDto> promoCards = new ArrayList<>();
    @JsonField("promo_bonuses")
    public List<PromoBonusDto> promoBonuses = new ArrayList<>();

    public final Double getBonusAmount() {
        return bonusAmount;
    }

    public final List<PromocodeDto> getPromocodes() {
        return promocodes;
    }

    public final List<DiscountDto> getDiscounts() {
        return discounts;
    }

    public final List<PromoCardDto> getPromoCards() {
        return promoCards;
    }

    public final List<PromoBonusDto> getPromoBonuses() {
        return promoBonuses;
    }
}
