/*
 * The two consent categories: ad storage and analytics storage.
 */
package measurement;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
