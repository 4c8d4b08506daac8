/*
 * Draws a circular avatar from AvatarData by stacking layers in one centered Box. The layers are a
 * filled circle in the theme's primary color, then either letters from the name or a tinted
 * placeholder icon, then, when a link is present, an image loaded by Glide and cropped to a
 * circle. Later children of a Box paint over earlier ones, so a loaded image covers the letters or
 * icon, which show through while it loads.
 */
package biz.welrodor.stylekit.compose.controls

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import avatar.AvatarData
import biz.welrodor.stylekit.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * Avatar component.
 * Indicates that an entity is represented by a image or letter.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun Avatar(
    avatarData: AvatarData,
    modifier: Modifier = Modifier.size(40.dp),
    placeholder: Painter = painterResource(id = R.drawable.ic_inbound_avatar_placeholder)
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The color is read here because MaterialTheme.colors is composable and cannot be read
        // inside the Canvas draw lambda.
        val backgroundColor = MaterialTheme.colors.primary
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawCircle(color = backgroundColor)
        }

        // The name "kotlin" gives "KO" and a one-character name gives that single letter; an empty
        // but non-null name gives empty text rather than the placeholder icon.
        val name = avatarData.name
        if (name != null) {
            // Letter avatar made of the first two characters of the name
            Text(
                text = name.take(2).uppercase(),
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.h6,
            )
        } else {
            // With the default 40.dp size, 12.dp of padding on each side leaves a 16.dp icon.
            Icon(
                placeholder,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().padding(12.dp),
                tint = MaterialTheme.colors.onPrimary,
            )
        }

        // This is drawn last so the circle-cropped image sits above the letters or icon, and the
        // name doubles as its content description.
        val link = avatarData.link
        if (link != null) {
            GlideImage(
                model = link,
                contentDescription = avatarData.name,
                modifier = Modifier.fillMaxSize(),
                requestBuilderTransform = { it.circleCrop() },
            )
        }
    }
}
