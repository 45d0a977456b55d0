package files;

import android.content.Context;

public final class PathStrategies {
    private PathStrategies() {
    }

    /**
     * The configured roots: "files" is the context's files directory and "cache" its cache
     * directory.
     */
    public static PathStrategy getPathStrategy(Context context, String authority) {
        PathStrategy strategy = new PathStrategy(authority);
        strategy.roots.put("files", context.getFilesDir());
        strategy.roots.put("cache", context.getCacheDir());
        return strategy;
    }

    public static String removeTrailingSlash(String path) {
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
