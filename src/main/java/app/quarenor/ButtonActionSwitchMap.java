/*
 * Converts each LandingInfo.CommonLanding.ButtonActionType constant, by its ordinal, into a small
 * case number: Support 1, Pay 2, Cancel 3. Close and Continue keep the array default 0.
 */
package app.quarenor;

public final class ButtonActionSwitchMap {
    /**
     * The array is sized from values().length, so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$app$quarenor$LandingInfo$CommonLanding$ButtonActionType = new int[LandingInfo.CommonLanding.ButtonActionType.values().length];

    static {
        $SwitchMap$app$quarenor$LandingInfo$CommonLanding$ButtonActionType[LandingInfo.CommonLanding.ButtonActionType.Support.ordinal()] = 1;
        $SwitchMap$app$quarenor$LandingInfo$CommonLanding$ButtonActionType[LandingInfo.CommonLanding.ButtonActionType.Pay.ordinal()] = 2;
        $SwitchMap$app$quarenor$LandingInfo$CommonLanding$ButtonActionType[LandingInfo.CommonLanding.ButtonActionType.Cancel.ordinal()] = 3;
    }
}
