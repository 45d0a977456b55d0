/*
 * Immutable info-window content: a title, a snippet and an anchor pair. Equality and a 31-based
 * hash use the same three fields in title, snippet, anchor order, and nothing here rejects null
 * values.
 */
package maps.platform;

import support.DeepEquality;

public final class PlatformInfoWindow {
    public final PairValue anchor;
    public final String snippet;
    public final String title;

    public PlatformInfoWindow(String title, String snippet, PairValue anchor) {
        this.title = title;
        this.snippet = snippet;
        this.anchor = anchor;
    }

    @Override
    public final boolean equals(Object obj) {
        // Exact class match required; the same reference returns true without comparing fields.
        if (obj != null && obj.getClass().equals(PlatformInfoWindow.class)) {
            if (this != obj) {
                PlatformInfoWindow platformInfoWindow = (PlatformInfoWindow) obj;
                if (!DeepEquality.deepEquals(this.title, platformInfoWindow.title) || !DeepEquality.deepEquals(this.snippet, platformInfoWindow.snippet) || !DeepEquality.deepEquals(this.anchor, platformInfoWindow.anchor)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return DeepEquality.deepHash(this.anchor) + ((DeepEquality.deepHash(this.snippet) + ((DeepEquality.deepHash(this.title) + (PlatformInfoWindow.class.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PlatformInfoWindow(title=" + this.title + ", snippet=" + this.snippet + ", anchor=" + this.anchor + ")";
    }
}
