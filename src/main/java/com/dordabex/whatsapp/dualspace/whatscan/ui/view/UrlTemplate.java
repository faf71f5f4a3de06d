/*
 * Fills a fixed template string for each segment by plain text replacement, applying the four
 * placeholders in turn.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/**
 * A segment URL template: $RepresentationID$, $Number$, $Bandwidth$ and $Time$ are replaced by
 * the given values.
 */
public class UrlTemplate {
    public final String template;

    public UrlTemplate(String template) {
        this.template = template;
    }

    public String buildUri(String representationId, long segmentNumber, int bandwidth, long time) {
        // A null representationId becomes the text "null". For example, "seg-$Number$.m4s" with
        // number 7 gives "seg-7.m4s".
        return template.replace("$RepresentationID$", String.valueOf(representationId))
                .replace("$Number$", String.valueOf(segmentNumber))
                .replace("$Bandwidth$", String.valueOf(bandwidth))
                .replace("$Time$", String.valueOf(time));
    }
}
