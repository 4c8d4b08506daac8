/*
 * Renders a read-only summary of a phone choice from a ControlItem: PhonePreview sends a Phone to
 * a one-line number row and an EditableContactState to a three-line contact row with an edit
 * label. Each row is a full-width ConstraintLayout with a 28dp leading icon and a 16dp trailing
 * arrow. The single onClick goes to a different element in each layout: the arrow icon for a
 * number, the edit label for a contact.
 */
package biz.welrodor.stylekit.compose.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import biz.welrodor.stylekit.R

/**
 * Public entry point; onClick does nothing by default, and a ControlItem of any other type matches
 * no branch and draws nothing.
 */
@Composable
fun PhonePreview(
    state: ControlItem,
    onClick: () -> Unit = {}
) {
    when (state) {
        is Phone -> PhoneTextPreview(
            state = state,
            onClick = onClick
        )

        is EditableContactState -> ContactPreview(
            state = state,
            onClick = onClick
        )
    }
}

@Composable
internal fun ContactPreview(
    state: EditableContactState,
    onClick: () -> Unit
) {
    // No minimum height is set here, so the row is as tall as its stacked texts and their margins.
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The name, phone and edit label stack by linking each to the next, between the parent's
        // top (12dp) and bottom (10dp), while the icon and arrow centre on the whole height.
        val (contactIcon, contactText, phoneText, editText, arrowIcon) = createRefs()

        Icon(
            modifier = Modifier
                .constrainAs(ref = contactIcon) {
                    centerVerticallyTo(other = parent)
                    start.linkTo(anchor = parent.start, margin = 12.dp)
                }
                .size(size = 28.dp),
            painter = painterResource(id = R.drawable.ic_account_circle_blue_24dp),
            contentDescription = null,
            tint = Colors.primary
        )

        // Spans from the icon to the arrow; a null name is shown as empty text, and the lines
        // below still align to this text's start.
        Text(
            modifier = Modifier
                .constrainAs(ref = contactText) {
                    top.linkTo(anchor = parent.top, margin = 12.dp)

                    width = Dimension.fillToConstraints
                    start.linkTo(anchor = contactIcon.end, margin = 12.dp)
                    end.linkTo(anchor = arrowIcon.start, margin = 12.dp)
                },
            text = state.name.orEmpty(),
            style = Typography.body1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        Text(
            modifier = Modifier
                .constrainAs(ref = phoneText) {
                    bottom.linkTo(anchor = editText.top)
                    // Linked under the name and above the edit label, so it fills the gap between
                    // them and sits on its own line below a name that may be empty.
                    top.linkTo(anchor = contactText.bottom)

                    width = Dimension.fillToConstraints
                    // Aligned to the name's start rather than to the icon, so all three lines
                    // share one left edge.
                    start.linkTo(anchor = contactText.start)
                    end.linkTo(anchor = arrowIcon.start, margin = 12.dp)
                },
            text = state.formattedPhone,
            style = Typography.body1.copy(color = Colors.onSurface20),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // A single span sets the primary colour over the whole label, on top of the caption style.
        AnnotatedString(
            text = stringResource(id = R.string.label_edit_contact),
            spanStyle = SpanStyle(color = Colors.primary)
        ).also { annotatedString ->
            Text(
                modifier = Modifier
                    .background(
                        color = Colors.onSurface.copy(alpha = 0.02f),
                        shape = RoundedCornerShape(size = 3.dp)
                    )
                    .constrainAs(ref = editText) {
                        // Placed below the phone text, on its own line;
                        // hasEditButton is not read here, so the label always shows.
                        top.linkTo(anchor = phoneText.bottom)
                        // Together with the name's 12dp top margin, this 10dp bottom margin frames
                        // the three lines; the label, with its faint 2% tint and 3dp rounded
                        // background, is the only clickable part of this row.
                        bottom.linkTo(anchor = parent.bottom, margin = 10.dp)

                        start.linkTo(anchor = contactText.start)
                        end.linkTo(anchor = arrowIcon.start, margin = 12.dp)
                    }
                    .clickable(onClick = onClick),
                style = Typography.caption,
                text = annotatedString
            )
        }

        // Unlike the arrow in PhoneTextPreview, this one has no click handler.
        Icon(
            modifier = Modifier
                .constrainAs(ref = arrowIcon) {
                    centerVerticallyTo(other = parent)
                    end.linkTo(anchor = parent.end, margin = 18.dp)
                }
                .size(size = 16.dp),
            imageVector = Icons.Default.ArrowForward,
            contentDescription = null,
            tint = Colors.onSurface.copy(alpha = 0.6f)
        )
    }
}

@Composable
internal fun PhoneTextPreview(
    state: Phone,
    onClick: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        val (phoneIcon, phoneText, arrowIcon) = createRefs()

        Icon(
            modifier = Modifier
                .constrainAs(ref = phoneIcon) {
                    centerVerticallyTo(other = parent)
                    start.linkTo(anchor = parent.start, margin = 12.dp)
                }
                .size(size = 28.dp),
            painter = painterResource(id = R.drawable.ic_phone_blue_24dp),
            contentDescription = null,
            tint = Colors.primary
        )

        // Centred vertically and stretched between the icon and the arrow; a long number is cut to
        // one line with an ellipsis.
        Text(
            modifier = Modifier
                .constrainAs(ref = phoneText) {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent

                    centerVerticallyTo(other = parent)

                    start.linkTo(anchor = phoneIcon.end, margin = 12.dp)
                    end.linkTo(anchor = arrowIcon.start, margin = 12.dp)
                },
            text = state.formattedPhone,
            style = Typography.body1.copy(color = Colors.onSurface20),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // clickable comes after size, so the tap target is just the 16dp icon; the 18dp end margin
        // matches the contact row's arrow.
        Icon(
            modifier = Modifier
                .constrainAs(ref = arrowIcon) {
                    centerVerticallyTo(other = parent)
                    end.linkTo(anchor = parent.end, margin = 18.dp)
                }
                .size(size = 16.dp)
                .clickable(onClick = onClick),
            imageVector = Icons.Default.ArrowForward,
            contentDescription = null,
            tint = Colors.onSurface.copy(alpha = 0.6f)
        )
    }
}
