package app

/** Pixels of this many dp (app.Dimens.dpToPx). */
val Int.dp: Float
    get() = Dimens.dpToPx(this)

/** Pixels of this many dp (app.Dimens.dpToPx). */
val Double.dp: Float
    get() = Dimens.dpToPx(this)
