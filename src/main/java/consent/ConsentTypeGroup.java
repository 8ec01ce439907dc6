/*
 * Groups consent types; listing order fixes positions in ConsentSettings strings.
 */
package consent;

public enum ConsentTypeGroup {
    STORAGE(ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE),
    DMA(ConsentType.AD_USER_DATA);

    public final ConsentType[] storageTypes;

    ConsentTypeGroup(ConsentType... types) {
        this.storageTypes = types;
    }
}
