/*
 * Three tip kinds, used as AllCardExplainTip's explainType to pick content.
 */
package com.DorvaLia.api.models.allcards

enum class AllCardTipType {
    INTEREST_TO_ME, IMPRESSED_TO_ME, IMPRESSED_TO_YOU
}
