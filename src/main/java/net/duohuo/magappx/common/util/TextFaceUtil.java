/*
 * Turns raw post text into styled text. parseFaceLink strips anchor tags, keeping their inner text
 * under a click span, and the topic and mention variants then add colour spans over that result.
 * The link colour is read from resources through the Ioc application context on each use, so that
 * context must exist before any call.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;

/**
 * Turns content text into styled text. Faces are plain (Unicode) characters; links come as
 * {@code <a href="link">text</a>} and open through UrlScheme; topics are {@code #name#} and
 * mentions {@code @name}.
 */
public class TextFaceUtil {

    /**
     * Group 1 is the href value inside single or double quotes and group 2 the inner text. The
     * lazy inner match stops at the first closing tag, and DOTALL lets link text run over line
     * breaks.
     */
    private static final Pattern LINK = Pattern.compile("<a\\s+href=[\"']([^\"']*)[\"'][^>]*>(.*?)</a>", Pattern.DOTALL);

    /**
     * A topic is text between two hashes with no hash or line break inside, so in "#a#b#" only
     * "#a#" matches.
     */
    private static final Pattern TOPIC = Pattern.compile("#[^#\\n]+#");

    private static final Pattern NOTICE = Pattern.compile("@[^\\s@:：]+");

    public static CharSequence parseFaceLink(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (text == null) {
            return builder;
        }
        Matcher matcher = LINK.matcher(text);
        int last = 0;
        while (matcher.find()) {
            // Text between the previous tag and this one is copied unchanged. For "x<a
            // href='u'>y</a>z" the result reads "xyz" with only "y" clickable.
            builder.append(text, last, matcher.start());
            final String link = matcher.group(1);
            int start = builder.length();
            builder.append(matcher.group(2));
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    UrlScheme.toUrl(widget.getContext(), link);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(linkColor());
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        builder.append(text, last, text.length());
        return builder;
    }

    public static CharSequence chatParseFaceLink(String text) {
        return text == null ? "" : text;
    }

    /**
     * Matching runs on the already link-parsed text, so match positions refer to the text without
     * tags.
     */
    public static CharSequence parseTopicLink(String text) {
        return highlight(parseFaceLink(text), TOPIC);
    }

    public static CharSequence parseNoticeLink(String text) {
        return highlight(parseFaceLink(text), NOTICE);
    }

    /**
     * A leading "C" stands for the pen icon.
     */
    public static CharSequence parseCommentHint(String hint) {
        SpannableStringBuilder builder = new SpannableStringBuilder(hint);
        if (hint.startsWith("C")) {
            Context context = Ioc.getApplicationContext();
            Drawable pen = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_edit);
            int size = IUtil.dip2px(context, 16);
            pen.setBounds(0, 0, size, size);
            // The image span covers only index 0 to 1, so the 16 dp pen is drawn in place of the
            // "C" while the rest of the hint stays text.
            builder.setSpan(new ImageSpan(pen, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * top 1 puts a "置顶" tag in front of the title.
     */
    public static CharSequence parseTopicAndTopLink(String text, int top, int x) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (top == 1) {
            builder.append("置顶");
            // Both spans cover the two tag characters, indexes 0 to 2; the space after them stays
            // unstyled.
            builder.setSpan(new BackgroundColorSpan(linkColor()), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        return builder.append(parseTopicLink(text));
    }

    private static CharSequence highlight(CharSequence text, Pattern pattern) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = pattern.matcher(text);
        // Each match gets its own span, and copying into a new builder keeps the click spans from
        // parseFaceLink.
        while (matcher.find()) {
            builder.setSpan(new ForegroundColorSpan(linkColor()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private static int linkColor() {
        return ContextCompat.getColor(Ioc.getApplicationContext(), R.color.link);
    }
}
