package com.melrorel.component;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Lets Html.fromHtml show lists: each item of a &lt;ul&gt; starts a line with a bullet, each item
 * of an &lt;ol&gt; a line with its number.
 */
public class HtmlTagHandler implements Html.TagHandler {

    /** One entry per open list: -1 for an unordered list, else the next number. */
    private final Deque<Integer> lists = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ul") || tag.equalsIgnoreCase("ol")) {
            if (opening) {
                lists.push(tag.equalsIgnoreCase("ul") ? -1 : 1);
            } else if (!lists.isEmpty()) {
                lists.pop();
                newLine(output);
            }
        } else if (tag.equalsIgnoreCase("li")) {
            if (opening) {
                newLine(output);
                for (int i = 1; i < lists.size(); i++) {
                    output.append("\t");
                }
                if (lists.isEmpty() || lists.peek() < 0) {
                    output.append("\u2022 ");
                } else {
                    int number = lists.pop();
                    output.append(String.valueOf(number)).append(". ");
                    lists.push(number + 1);
                }
            } else {
                newLine(output);
            }
        }
    }

    private static void newLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append("\n");
        }
    }
}
