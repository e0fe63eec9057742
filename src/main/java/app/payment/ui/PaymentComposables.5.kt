package app.payment.ui

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import app.resources.DrawableIds
import error.dialog.ErrorDialogFragment
import app.resources.ArrayResources
import app.resources.StringResources2
import app.theme.ShadowColor
import app.theme.appColors
import app.ui.components.PrimaryButton
import app.ui.text.StyledText
import app.ui.text.toAnnotatedString
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import dagger.MembersInjector
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import quebec.artm.chrono.ui.error.ErrorData

abstract class PaymentComposables : MembersInjector<Any> {

    companion object {
        @OptIn(ExperimentalGlideComposeApi::class)
        @Composable
        @JvmStatic
        fun BottomSheetContent(
                bottomSheetDataModel: BottomSheetDataModel,
                onItemClick: (Any, Any) -> Unit,
                onDismiss: () -> Unit
        ) {
            // Modifier order matters here. The shadow comes before the background so it is drawn
            // around the rounded surface. The background comes before verticalScroll so the
            // surface stays fixed while the content scrolls. navigationBarsPadding comes after the
            // scroll, so the bottom inset is part of the scrolled content.
            Column(
                    modifier =
                            Modifier
                                    .shadow(elevation = 20.dp, ambientColor = ShadowColor, spotColor = ShadowColor)
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .background(
                                            MaterialTheme.appColors.surface,
                                            RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                                    )
                                    .verticalScroll(rememberScrollState())
                                    .navigationBarsPadding(),
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Header: info icon, title and close button
                Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                            painter = painterResource(DrawableIds.ic_info_base),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp),
                            tint = MaterialTheme.appColors.iconTint
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Without a title nothing in this row takes weight(1f), so the close icon sits
                    // right after the spacer instead of at the far end.
                    if (bottomSheetDataModel.title != null) {
                        StyledText(
                                text = bottomSheetDataModel.title!!,
                                modifier = Modifier.weight(1f),
                                fontSize = 18.sp,
                                lineHeight = 28.sp,
                                fontWeight = FontWeight.Bold,
                                color = MaterialTheme.appColors.textPrimary
                        )
                    }
                    Icon(
                            painter = painterResource(DrawableIds.ic_base_close),
                            contentDescription = "",
                            modifier = Modifier.clickable { onDismiss() }.size(24.dp),
                            tint = MaterialTheme.appColors.iconTint
                    )
                }

                HorizontalDivider(thickness = 1.dp)

                Column(
                        modifier =
                                Modifier.fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(horizontal = 20.dp, vertical = 16.dp),
                        horizontalAlignment = Alignment.Start
                ) {
                    // The description, the link and the icon are only drawn when there is a
                    // subtitle. Setting them on a model without a subtitle shows nothing below the
                    // divider.
                    if (bottomSheetDataModel.subtitle != null) {
                        Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                        ) {
                            val iconUrl = bottomSheetDataModel.iconUrl
                            // The spacer is tied to the icon, so a missing iconUrl leaves the
                            // subtitle flush left with no gap. A failed load shows the pastille
                            // drawable in the icon's place.
                            if (iconUrl != null) {
                                GlideImage(
                                        model = iconUrl,
                                        contentDescription = "",
                                        modifier = Modifier.height(16.dp),
                                        contentScale = ContentScale.Fit,
                                        failure = placeholder(DrawableIds.pastille)
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                            }
                            StyledText(
                                    text = bottomSheetDataModel.subtitle!!,
                                    modifier = Modifier.weight(1f).padding(end = 16.dp),
                                    fontSize = 18.sp,
                                    lineHeight = 28.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = MaterialTheme.appColors.textPrimary
                            )
                        }

                        if (bottomSheetDataModel.description != null) {
                            Spacer(modifier = Modifier.height(24.dp))
                            // The factory runs only when the view is created, so the TextView's
                            // text is set once. A later change to description during recomposition
                            // does not reach it.
                            AndroidView(
                                    factory = { context ->
                                        TextView(context).apply { text = bottomSheetDataModel.description }
                                    }
                            )
                        }

                        val link = bottomSheetDataModel.link
                        if (link != null) {
                            Spacer(modifier = Modifier.height(24.dp))
                            Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                        text = toAnnotatedString(link),
                                        modifier = Modifier.clickable { onItemClick(bottomSheetDataModel, link) },
                                        color = MaterialTheme.appColors.textLink,
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Start,
                                        lineHeight = 24.sp
                                )
                                val linkIcon = bottomSheetDataModel.linkIcon
                                if (linkIcon != null) {
                                    Spacer(modifier = Modifier.width(8.dp))
                                    Icon(
                                            painter = painterResource(linkIcon),
                                            contentDescription = "",
                                            modifier = Modifier.size(20.dp).semantics { role = Role.Image },
                                            tint = MaterialTheme.appColors.iconSecondary
                                    )
                                }
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))

                // Bottom button
                PrimaryButton(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = bottomSheetDataModel.bottomSheetButtonText,
                        onClick = { onDismiss() }
                )

                Spacer(modifier = Modifier.height(20.dp))
            }
        }

        @JvmStatic
        fun showErrorDialog(errorData: ErrorData, fragmentManager: FragmentManager) {
            val errorDialogFragment = ErrorDialogFragment().apply {
                val args = Bundle()
                // putSerializable requires ErrorData to be Serializable. The arguments are set
                // before show() so the fragment has them when it is created.
                args.putSerializable("error_data", errorData)
                arguments = args
            }
            // The fragment manager keeps this dialog under the "ERROR_FRAGMENT" tag.
            errorDialogFragment.show(fragmentManager, "ERROR_FRAGMENT")
        }

        @JvmStatic
        fun showTermsOfUse(
            context: Context,
            parentFragmentManager: FragmentManager,
            forceAccept: Boolean
        ) {
            // The terms keep the order of the string array resource.
            val terms: List<String> = context.resources.getStringArray(ArrayResources.terms_of_use).toList()
            val buttonText = context.getString(
                if (forceAccept) StringResources2.term_of_use_accept else StringResources2.term_of_use_close
            )
            // When acceptance is forced, the drag handle is hidden and the button reads "accept"
            // instead of "close".
            val bottomSheetModel = BottomSheetDataModel(
                title = context.getString(StringResources2.term_of_use_title),
                terms = terms,
                bottomSheetButtonText = buttonText,
                showDrawerHandle = !forceAccept
            )
            BottomSheetDialogFactory.newInstance(bottomSheetModel).show(
                parentFragmentManager,
                "CUSTOM_BOTTOM_SHEET"
            )
        }

        @JvmStatic
        fun createJob(): CompletableJob = Job(null)

        // Drops all spaces, then puts a single space between the remaining characters
        @JvmStatic
        fun spaceOutCharacters(characters: String): String {
            val spaceBuf = StringBuilder()
            for (ch in characters) {
                // Only the ' ' character is dropped. Tabs and other whitespace stay and get spaced
                // out like any other character, although trim() later removes them if they end up
                // first or last.
                if (ch != ' ') spaceBuf.append(ch)
            }
            var spacedText = ""
            for (ch in spaceBuf.toString()) {
                spacedText += "$ch "
            }
            // trim() also strips the trailing space added after the last character. For example,
            // "AB C" becomes "A B C", and an empty or all-space input gives "".
            return spacedText.trim()
        }
    }
}
