/*
 * Supplies fixed default settings through one shared instance: feature flags, event-name strings,
 * string maps, timeout values and a first-config DTO built from those timeouts. Every getter
 * returns a constant or a newly built object and the class keeps no mutable state, so repeated
 * calls give equal values. The map getters build a new map on each call, so a caller may change
 * its copy without affecting later calls.
 */
package app.config;

import com.dortalor.android.datasourceadapter.model.IKDataSourceFirstConfigDto;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;

public final class DefaultConfig {
    
    /**
     * Shared instance; the class has no other fields, so one object can serve every caller.
     */
    @NotNull
    public static final DefaultConfig INSTANCE = new DefaultConfig();
    
    public boolean getActiveHyper() {
        return true;
    }
    
    @NotNull
    public String getLicenseKey() {
        // Returns an empty string rather than null, in keeping with the @NotNull contract.
        return "";
    }
    
    @NotNull
    public String getPaidAdImpressionEvent() {
        return "paid_ad_impression";
    }
    
    @NotNull
    public String getPaidAdImpressionEventAll() {
        return "paid_ad_impression_all";
    }
    
    @NotNull
    public String getPaidAdImpressionEventCustom() {
        return "paid_ad_impression_custom";
    }
    
    @NotNull
    public Map<String, String> getFcmDataConfig() {
        // A new empty mutable map on each call.
        return new LinkedHashMap<>();
    }
    
    @NotNull
    public Map<String, String> getAdjustConfig() {
        // Builds a new mutable map with four entries on each call; the two token_ entries default
        // to empty strings and environment is sandbox.
        return MapsKt.mutableMapOf(TuplesKt.to("token", "YourAppToken"), TuplesKt.to("environment", "sandbox"), TuplesKt.to("token_purchase", ""), TuplesKt.to("token_impression", ""));
    }
    
    @NotNull
    public IKDataSourceFirstConfigDto getDefaultFirstConfigDto() {
        // Argument order matters: the five long values come from this class's timeout getters, so
        // with these defaults they are 12000, 12000, 8000, 8000 and 8000 in that order, and
        // changing a getter changes this DTO too.
        return new IKDataSourceFirstConfigDto("open",
                                              "admob",
                                              "open",
                                              Boolean.TRUE,
                                              getDefaultTimeOutStart(),
                                              getMinTimeOutExtend(),
                                              getMinTimeReload(),
                                              getTimeOutSoon(),
                                              getTimeOutWaitLoading(),
                                              Boolean.TRUE, false, Boolean.TRUE, true);
    }
    
    public boolean enableUserSessionFlow() {
        return false;
    }
    
    @NotNull
    public Map<String, String> getBackupDto() {
        return new LinkedHashMap<>();
    }
    
    public boolean enableDayCohortFlow() {
        return false;
    }
    
    public boolean enableMetaFlow() {
        return false;
    }
    
    @NotNull
    public String getMetaFlowAdsType() {
        return "inter";
    }
    
    public long getDefaultTimeOutStart() {
        // Written as seconds times 1000, so this gives 12000; the 8 * 1000 getters below give
        // 8000.
        return 12 * 1000;
    }
    
    public long getMinTimeOutStart() {
        return 8 * 1000;
    }
    
    public long getMinTimeOutExtend() {
        return 12 * 1000;
    }
    
    public long getMinTimeReload() {
        return 8 * 1000;
    }
    
    public long getTimeOutSoon() {
        return 8 * 1000;
    }
    
    public long getTimeOutWaitLoading() {
        return 8 * 1000;
    }
}
