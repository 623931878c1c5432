/*
 * Turns plain text in a TextView into tappable links. Mentions shaped like "@name(id)" or 11-digit
 * mobile numbers are first wrapped in HTML anchors whose href is the matched text. The result is
 * parsed with Html.fromHtml, and each URLSpan it yields is swapped for a LinkClickSpan. On click,
 * LinkClickSpan picks an action from the shape of its url: a leading "@" opens a user page, a
 * mobile number asks before calling, and an "http" prefix starts a VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import st.widget.LinkClickTextView;

public class HtmlLinkifier {

    private static Pattern mentionPattern = Pattern.compile("@[0-9a-zA-Z_\\*\u4E00-\u9FA5\\s]+\\([0-9a-zA-Z_]+\\)");
    private static Pattern nameIdPattern = Pattern.compile("[0-9a-zA-Z_\\*\u4E00-\u9FA5]+\\([0-9a-zA-Z_]+\\)");
    /**
     * Unanchored, so in a run of 12 digits such as "138123456789" the first 11 match.
     */
    private static Pattern phonePattern = Pattern.compile("1[3-8]\\d{9}");

    /**
     * The order matters: setText must parse the HTML first so URLSpans exist, the movement method
     * lets taps reach spans, and replaceUrlSpans then swaps the spans. The text is read with
     * toString, so any existing spans are lost and any markup already in it is parsed as HTML.
     */
    public static void linkifyMentions(TextView tv) {
        String text = tv.getText().toString();
        tv.setText(Html.fromHtml(wrapMentions(text)));
        tv.setMovementMethod(LinkClickTextView.LocalLinkMovementMethod.getInstance());
        replaceUrlSpans(tv);
    }

    public static void linkifyPhones(TextView tv) {
        String text = tv.getText().toString();
        tv.setText(Html.fromHtml(wrapPhones(text)));
        tv.setMovementMethod(LinkClickTextView.LocalLinkMovementMethod.getInstance());
        replaceUrlSpans(tv);
    }

    /**
     * Copies the text, drops every span from the copy, including fromHtml styling, and lays a
     * LinkClickSpan with the same url over each former URLSpan range. Text that is not Spannable
     * is left as it is.
     */
    private static void replaceUrlSpans(TextView tv) {
        CharSequence text = tv.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tv.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();//should clear old spans
            for (URLSpan url : urls) {
                // With EXCLUSIVE_INCLUSIVE, text inserted at the span's end joins the link.
                style.setSpan(new LinkClickSpan(url.getURL(), tv), sp.getSpanStart(url),
                        sp.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tv.setText(style);
        }
    }

    private static String wrapMentions(String text) {
        List<String> urls = new LinkedList<String>();
        Matcher matcher = mentionPattern.matcher(text);
        String href = "<a href=\"%s\">%s</a>";
        // The matcher scans the original input, so rewriting text does not shift the positions it
        // reports.
        while (matcher != null && matcher.find()) {
            // String.replace already rewrote every copy of this match, so a repeat is skipped
            // rather than being wrapped inside its own anchor.
            if (!urls.contains(matcher.group())) {
                String url = matcher.group();
                int index = url.indexOf("(");
                text = text.replace(matcher.group(),
                        String.format(href, matcher.group(), (matcher.group().substring(1, index))));
            }
            urls.add(matcher.group());
        }
        return text;
    }

    /**
     * The href and label are both the number, e.g. <a href="13812345678">13812345678</a>, which
     * LinkClickSpan recognises by its length and Validators.
     */
    private static String wrapPhones(String text) {
        List<String> urls = new LinkedList<String>();
        Matcher matcher = phonePattern.matcher(text);
        String href = "<a href=\"%s\">%s</a>";
        while (matcher != null && matcher.find()) {
            if (!urls.contains(matcher.group())) {
                text = text.replace(matcher.group(),
                        String.format(href, matcher.group(), matcher.group()));
            }
            urls.add(matcher.group());
        }
        return text;
    }

    /**
     * Matches "name(id)" without "@" and prefixes the href with "@" so LinkClickSpan treats it as
     * a mention; the label keeps the full "name(id)".
     */
    private static String wrapNameIds(String text) {
        List<String> urls = new LinkedList<String>();
        Matcher matcher = nameIdPattern.matcher(text);
        String href = "<a href=\"%s\">%s</a>";
        while (matcher != null && matcher.find()) {
            if (!urls.contains(matcher.group())) {
                text = text.replace(matcher.group(),
                        String.format(href, "@" + matcher.group(), matcher.group()));
            }
            urls.add(matcher.group());
        }
        return text;
    }

    /**
     * Installs LinkTouchMethod on the view and makes the parent block focus for all its
     * descendants.
     */
    private static void setLinkTouchHandler(final TextView textView, final ViewGroup parent,
            final String text) {
        textView.setMovementMethod(new LinkTouchMethod(textView));
        parent.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Holds the href taken from the anchor and the view whose context starts the browser intent.
     */
    public static class LinkClickSpan extends ClickableSpan {

        String url;
        private TextView hostView;

        public LinkClickSpan(String url, TextView hostView) {
            this.url = url;
            this.hostView = hostView;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Links are drawn in a fixed blue without underline.
            ds.setColor(Color.parseColor("#288df0"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // The id between the first "(" and the first ")" must parse as an int. The mention
            // pattern allows letters in the id, so "@Tom(abc)", or an id beyond int range, shows
            // the toast instead.
            if (url.startsWith("@")) {
                int index = url.indexOf("(");
                int closeIndex = url.indexOf(")");
                if (index != -1 && closeIndex != -1 && closeIndex > index) {
                    String userIdStr = url.substring(index + 1, closeIndex);
                    try {
                        Navigator.openUserCenter(widget.getContext(), Integer.parseInt(userIdStr));
                    } catch (NumberFormatException e) {
                        ToastUtil.show("用户数据异常！");
                    }
                }
            } else if (url.length() == 11 && url.startsWith("1") && Validators
                    .isMobileNumber(url)) {
                // Mobile numbers open a confirm dialog; the confirm button gets
                // DialConfirmListener with this span.
                AlertDialogBuilder alert =
                        new AlertDialogBuilder(widget.getContext()).builder().setTitle("拨打电话")
                                .setMessage("您将拨打电话" + url);
                alert.setNegativeButton("取消", new CancelDialogListener(this));
                alert.setPositiveButton("确定", new DialConfirmListener(this));
                alert.show();
            } else if (url.startsWith("http")) {
                // Any other url starting with "http" opens through a VIEW intent. A url that fits
                // none of the three shapes does nothing on click.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                hostView.getContext().startActivity(intent);
            }
        }
    }

}
