/*
 * Holds fixed preview content for avatar groups, triangle avatar groups, bot-and-human face piles
 * and conversation-ended cards, with each sample stored as a composable lambda inside a singleton
 * object. Every lambda follows the same path: it checks the incoming change bits against the
 * composer's skipping state, then either skips its group or builds sample Avatar or ComposerState
 * values and passes them to the matching composable along with the composer. The objects share no
 * state with one another. The lambdas are created once, when their object is first loaded, so
 * later compositions reuse the same instances.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import io.intercom.android.sdk.R
import io.intercom.android.sdk.m5.components.avatar.AvatarShape
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper
import io.intercom.android.sdk.m5.conversation.states.ComposerState
import io.intercom.android.sdk.models.Avatar

/**
 * Samples for the avatar group composable, one with default shapes and one with mixed shapes.
 */
object `ComposableSingletons$AvatarGroupKt` {
    /**
     * composableLambdaInstance wraps the block under a fixed integer key, and the cast lets the
     * val be typed as a plain two-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(589090506, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Avatars are created with an empty first argument and a two-letter second argument,
            // so the sample content comes only from those short labels.
            val avatar = Avatar.create("", "SK")
            // The same trailing arguments are passed to every wrapper in this sample, so the three
            // wrappers differ only in their Avatar.
            val avatarWrapper = AvatarWrapper(avatar, false, null, false, false, 30, null)
            val avatar2 = Avatar.create("", "RS")
            val avatarWrapper2 = AvatarWrapper(avatar2, false, null, false, false, 30, null)
            val avatar3 = Avatar.create("", "VR")
            val avatarWrapper3 = AvatarWrapper(avatar3, false, null, false, false, 30, null)
            val list = listOf(avatarWrapper, avatarWrapper2, avatarWrapper3)
            // Only the list is given as a real value. The remaining parameters are null, 0.0f or
            // 0L, and the two trailing integers are the flags passed along with the composer.
            AvatarGroupKt.AvatarGroup__J8mCjc(list, null, 0.0f, 0L, composer, 8, 14)
        }
    } as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(-2020495553, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val avatar = Avatar.create("", "SK")
            val avatarWrapper = AvatarWrapper(avatar, false, null, false, false, 30, null)
            // The first avatar uses the two-argument create, while the other two get SQUIRCLE, so
            // one row shows a mix of shapes.
            val avatarShape = AvatarShape.SQUIRCLE
            val avatar2 = Avatar.create("", "RS", avatarShape)
            val avatarWrapper2 = AvatarWrapper(avatar2, false, null, false, false, 30, null)
            val avatar3 = Avatar.create("", "VR", avatarShape)
            val avatarWrapper3 = AvatarWrapper(avatar3, false, null, false, false, 30, null)
            val list = listOf(avatarWrapper, avatarWrapper2, avatarWrapper3)
            AvatarGroupKt.AvatarGroup__J8mCjc(list, null, 0.0f, 0L, composer, 8, 14)
        }
    } as (Composer, Int) -> Unit
}

/**
 * Triangle group samples with one, two and three avatars, so the composable can be previewed at
 * each list size.
 */
object `ComposableSingletons$AvatarTriangleGroupKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-1436103865, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val avatar = Avatar.create("", "SK")
            val avatarWrapper = AvatarWrapper(avatar, false, null, false, false, 30, null)
            // A single-element list is the smallest input shown here, so the layout can be checked
            // with one avatar.
            AvatarTriangleGroupKt.AvatarTriangleGroup__jt2gSs(listOf(avatarWrapper), null, null, 0.0f, composer, 8, 14)
        }
    } as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(-549018737, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val avatar = Avatar.create("", "SK")
            val avatarWrapper = AvatarWrapper(avatar, false, null, false, false, 30, null)
            val avatar2 = Avatar.create("", "RS")
            val avatarWrapper2 = AvatarWrapper(avatar2, false, null, false, false, 30, null)
            // Two wrappers are passed here, which is the middle case between the one-avatar and
            // three-avatar samples.
            AvatarTriangleGroupKt.AvatarTriangleGroup__jt2gSs(listOf(avatarWrapper, avatarWrapper2), null, null, 0.0f, composer, 8, 14)
        }
    } as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(848463324, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val avatar = Avatar.create("", "SK")
            val avatarWrapper = AvatarWrapper(avatar, false, null, false, false, 30, null)
            val avatar2 = Avatar.create("", "RS")
            val avatarWrapper2 = AvatarWrapper(avatar2, false, null, false, false, 30, null)
            val avatar3 = Avatar.create("", "VR")
            val avatarWrapper3 = AvatarWrapper(avatar3, false, null, false, false, 30, null)
            AvatarTriangleGroupKt.AvatarTriangleGroup__jt2gSs(listOf(avatarWrapper, avatarWrapper2, avatarWrapper3), null, null, 0.0f, composer, 8, 14)
        }
    } as (Composer, Int) -> Unit
}

/**
 * Face pile samples that differ in the paired avatars and in the integer passed as the fourth
 * argument.
 */
object `ComposableSingletons$BotAndHumansFacePileKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(1717496869, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val avatar = Avatar.create("", "VR")
            // Passes the first avatar separately and the other two as a Pair, together with the
            // integer 64 and a fixed name string.
            BotAndHumansFacePileKt.BotAndHumansFacePile_hGBTI10(
                null,
                avatar,
                Pair(Avatar.create("", "SK"), Avatar.create("", "RS")),
                64,
                "Fin",
                composer,
                28224,
                1
            )
        }
    } as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(-1080506615, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val avatar = Avatar.create("", "VR")
            BotAndHumansFacePileKt.BotAndHumansFacePile_hGBTI10(
                null,
                avatar,
                Pair(null, Avatar.create("", "SK")),
                32,
                "Fin",
                composer,
                28224,
                1
            )
        }
    } as (Composer, Int) -> Unit
}

/**
 * Card samples that cover a state built with false and null values and two states built with true,
 * a label and a drawable.
 */
object `ComposableSingletons$ConversationEndedCardKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(0, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The false and null state is combined with a null second argument to the card.
            val composerState = ComposerState.ConversationEnded(false, null, null, 6, null)
            ConversationEndedCardKt.ConversationEndedCard(null, null, composerState, composer, 0, 3)
        }
    } as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(0, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerState = ComposerState.ConversationEnded(
                true,
                "Send us a message",
                R.drawable.intercom_send_message_icon
            )
            // A no-op lambda is passed as the second argument, so the card receives a callback
            // that does nothing.
            ConversationEndedCardKt.ConversationEndedCard(null, {}, composerState, composer, 48, 1)
        }
    } as (Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(0, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerState = ComposerState.ConversationEnded(
                true,
                "Ask a question",
                R.drawable.intercom_conversation_card_question
            )
            // Same call as the previous sample, with only the label and the drawable resource
            // changed.
            ConversationEndedCardKt.ConversationEndedCard(null, {}, composerState, composer, 48, 1)
        }
    } as (Composer, Int) -> Unit
}
