/*
 * Holds the mod identifier string and a shared Log4j logger named after it; the private
 * constructor blocks instantiation.
 */
package ixlelio.mcmod.common;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.ApiStatus;

public final class IxlelioSCommon {
    private IxlelioSCommon() {
    }
    public static final String MOD_ID = "phouprawscommon";
    @ApiStatus.Internal
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);
}
