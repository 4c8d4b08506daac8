/*
 * Draws the editable phone row of a form from a FieldState: PhoneField picks a typed-number layout
 * for PhoneState or a picked-contact layout for ContactState. Both layouts send user actions
 * through one PhoneFieldCallbacks object. The typed layout keeps its own TextFieldValue and
 * reports every edit outward, then takes the formatted number back from the state, so the text
 * round-trips through the caller. Both layouts share a 72dp minimum height, a leading icon, a
 * trailing clear icon and a 1dp divider inset past the leading icon.
 */
package biz.welrodor.stylekit.compose.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import biz.welrodor.stylekit.R
import biz.welrodor.stylekit.compose.ActivityResultLifecycleEffect

import kotlinx.coroutines.CoroutineScope

@Composable
internal fun PhoneField(
    state: FieldState,
    callbacks: PhoneFieldCallbacks
) {
    // Remembered with callbacks as its key, so ActivityResultLifecycleEffect receives the same
    // lambda instance on each recomposition until a different callbacks object arrives; the lambda
    // only forwards to onActivityResult.
    val activityResultEffect = remember<suspend CoroutineScope.() -> Unit>(callbacks) {
        { callbacks.onActivityResult() }
    }
    // Called before the branch on state, so the effect sits at the same place in the composition
    // for both layouts.
    ActivityResultLifecycleEffect(effect = activityResultEffect)

    // A FieldState that is neither PhoneState nor ContactState matches no branch, which leaves
    // only the effect above.
    when (state) {
        is PhoneState -> PhoneTextField(
            state = state,
            callbacks = callbacks
        )

        is ContactState -> ContactField(
            state = state,
            callbacks = callbacks
        )
    }
}

@Composable
internal fun ContactField(
    state: ContactState,
    callbacks: PhoneFieldCallbacks
) {
    // The whole row is clickable and reports onContactClick; 72dp is only a minimum, so the row
    // may grow taller.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 72.dp)
            .clickable(onClick = callbacks.onContactClick)
    ) {
        val (contactIcon, contactText, phoneText, clearIcon, contactDivider) = createRefs()

        ContactIcon(
            modifier = Modifier.constrainAs(ref = contactIcon) {
                centerVerticallyTo(other = parent)

                start.linkTo(anchor = parent.start, margin = 12.dp)
            }
        )

        // The name is pinned 10dp below the top and the phone 10dp above the bottom, both
        // stretched between the icon and the clear icon, so together with the 72dp minimum they
        // form two lines; a null name is shown as empty text.
        Text(
            modifier = Modifier.constrainAs(ref = contactText) {
                height = Dimension.wrapContent
                top.linkTo(anchor = parent.top, margin = 10.dp)

                start.linkTo(anchor = contactIcon.end, margin = 12.dp)
                end.linkTo(anchor = clearIcon.start, margin = 12.dp)

                width = Dimension.fillToConstraints
            },
            text = state.name.orEmpty(),
            style = Typography.body1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        Text(
            modifier = Modifier.constrainAs(ref = phoneText) {
                height = Dimension.wrapContent
                bottom.linkTo(anchor = parent.bottom, margin = 10.dp)

                start.linkTo(anchor = contactIcon.end, margin = 12.dp)
                end.linkTo(anchor = clearIcon.start, margin = 12.dp)

                width = Dimension.fillToConstraints
            },
            text = state.formattedPhone,
            style = Typography.body1,
            color = Colors.onSurface60,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // Its own click handler clears, so a tap on it doesn't reach the row's onContactClick.
        ClearIcon(
            modifier = Modifier.constrainAs(ref = clearIcon) {
                centerVerticallyTo(other = parent)

                end.linkTo(anchor = parent.end, margin = 18.dp)
            }.clickable(onClick = callbacks.onClearClick)
        )

        // Starts at the icon's end rather than at the row start, so the 1dp line is indented past
        // the icon and runs to the right edge along the row's bottom.
        Divider(
            modifier = Modifier.constrainAs(ref = contactDivider) {
                width = Dimension.fillToConstraints
                height = Dimension.value(dp = 1.dp)

                start.linkTo(anchor = contactIcon.end, margin = 12.dp)
                end.linkTo(anchor = parent.end)
                bottom.linkTo(anchor = parent.bottom)
            }
        )
    }
}

@Composable
internal fun PhoneTextField(
    state: PhoneState,
    callbacks: PhoneFieldCallbacks
) {
    // Remembered without a key, so it is built from the state only once; later state values reach
    // it only through the effect below.
    val phoneTextValue = remember { mutableStateOf(value = TextFieldValue(text = state.formattedPhoneWithoutCode)) }
    // Keeps the edited text in sync with the formatted phone coming from the state.
    LaunchedEffect(state.formattedPhoneWithoutCode) {
        // Only text that differs replaces the value, so when the state echoes what the user just
        // typed, their cursor stays put. Example: the user types "5551" and onPhoneClick gets
        // "5551". If the state comes back as "555-1", the text is swapped and the cursor moves to
        // index 5, the end. If it comes back as "5551", nothing changes.
        if (phoneTextValue.value.text != state.formattedPhoneWithoutCode) {
            phoneTextValue.value = TextFieldValue(
                text = state.formattedPhoneWithoutCode,
                selection = TextRange(index = state.formattedPhoneWithoutCode.length)
            )
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 72.dp)
    ) {
        val (phoneIcon, phoneText, clearIcon, phoneDivider) = createRefs()

        PhoneIcon(
            modifier = Modifier.constrainAs(ref = phoneIcon) {
                centerVerticallyTo(other = parent)

                start.linkTo(anchor = parent.start, margin = 12.dp)
            }
        )

        // Each edit is stored locally first and then its text goes to onPhoneClick; the country
        // code shows through the leading icon built from the same state and is never part of the
        // edited text.
        TextField(
            modifier = Modifier.constrainAs(ref = phoneText) {
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent

                centerVerticallyTo(other = parent)

                start.linkTo(anchor = phoneIcon.end, margin = 12.dp)
                end.linkTo(anchor = clearIcon.start, margin = 12.dp)
            },
            value = phoneTextValue.value,
            onValueChange = { value ->
                phoneTextValue.value = value
                callbacks.onPhoneClick(value.text)
            },
            textStyle = Typography.body1,
            leadingIcon = {
                CountryCodeIcon(
                    modifier = Modifier.height(height = 20.dp),
                    state = state
                )
            },
            singleLine = true,
            maxLines = 1,
            isError = false,
            colors = TextFieldDefaults.textFieldColors(
                focusedLabelColor = Colors.primary,
                focusedIndicatorColor = Colors.primary,
                backgroundColor = Colors.surface
            )
        )

        ClearIcon(
            modifier = Modifier.constrainAs(ref = clearIcon) {
                centerVerticallyTo(other = parent)

                end.linkTo(anchor = parent.end, margin = 18.dp)
            }.clickable(onClick = callbacks.onClearClick)
        )

        Divider(
            modifier = Modifier.constrainAs(ref = phoneDivider) {
                width = Dimension.fillToConstraints
                height = Dimension.value(dp = 1.dp)

                start.linkTo(anchor = phoneIcon.end, margin = 12.dp)
                end.linkTo(anchor = parent.end)
                bottom.linkTo(anchor = parent.bottom)
            }
        )
    }
}

@Composable
internal fun ClearIcon(
    modifier: Modifier
) {
    // The caller's modifier, with its constraints and click handler, comes first and is then sized
    // to 32dp, so the tap target is 32dp while the glyph inside is 14dp.
    Box(
        modifier = modifier
            .size(size = 32.dp)
    ) {
        Icon(
            modifier = Modifier
                .size(size = 14.dp)
                .align(alignment = Alignment.Center),
            painter = painterResource(id = R.drawable.ic_cancel_gray_18dp),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
        )
    }
}

@Composable
internal fun ContactIcon(
    modifier: Modifier
) {
    // Uses the same 32dp box as ClearIcon, with a 20dp glyph in the primary colour inside it.
    Box(
        modifier = modifier
            .size(size = 32.dp)
    ) {
        Icon(
            modifier = Modifier
                .size(size = 20.dp)
                .align(alignment = Alignment.Center),
            painter = painterResource(id = R.drawable.ic_account_circle_blue_24dp),
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )
    }
}
