package com.dx.myapplication.util;

import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Links inside dialog texts.
 */
public class SpanDialogHelper {

    /**
     * Makes the first occurrence of target in fullText (the text of span) a link in the given
     * colour, without underline, that calls listener when tapped. target must occur in fullText.
     * The TextView needs a LinkMovementMethod for taps to reach the link.
     */
    public static void setClickableSpan(SpannableString span, String fullText, String target, final int color, final View.OnClickListener listener) {
        int start = fullText.indexOf(target);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
