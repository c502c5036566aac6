/*
 * Plain holder for one explanatory tip block; isCardEmpty defaults to false.
 */
package com.DorvaLia.api.models.allcards

class AllCardExplainTip(
    val explainType: AllCardTipType,
    val explainTitleText: String?,
    val descriptionText: String?,
    val toolTips: List<AllCardToolTip>?,
    val isCardEmpty: Boolean = false
)
