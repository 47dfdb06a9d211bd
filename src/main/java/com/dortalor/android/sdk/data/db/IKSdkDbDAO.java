/*
 * Declares the SDK's storage calls for its ad-config tables as inserts, delete-alls and getters,
 * and adds default methods that route a config key to a table. Reads for a key go through
 * getFiles(key), which picks one of sixteen single-row getters. Writes go through getFiles(key,
 * dto), which covers only the four A_PROD keys and replaces a table's content by deleting before
 * inserting. getCommonFiles and resetOpenDefault wrap the open-default list calls under other
 * names.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.Dao;

import com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail;

import java.util.List;

/**
 * The SDK's Room DAO over the config tables (implemented by IKSdkDbDAOImpl). Besides the table
 * calls, the repository reaches a table by its config key through getFiles.
 */
@Dao
public interface IKSdkDbDAO {
    /**
     * Billing rows and open-ad defaults are the only tables inserted as whole lists; the raw List
     * parameter means the compiler does not check the element type.
     */
    void insertAllUserBilling(List list);
    /**
     * Single-row inserts take one DTO each; getFiles(key, dto) pairs four of them with a
     * delete-all first.
     */
    void insertOther(IKSdkBackupAdDto item);
    void insertIKGkAdDto(IKGkAdDto item);
    void insertAllOpenDefault(List list);
    void insertOpenDefault(IKSdkDataOpLocalDto item);
    void insertSDKInter(IKSdkInterDto item);
    void insertSDKOpen(IKSdkOpenDto item);
    void insertSDKNative(IKSdkNativeDto item);
    void insertSDKBanner(IKSdkBannerDto item);
    void insertSDKReward(IKSdkRewardDto item);
    void insertSDKRewardInter(IKSdkRewardInterDto item);
    void insertSDKFirstAd(IKSdkFirstAdDto item);
    void insertConfigOpen(IKSdkProdOpenDto item);
    void insertConfigReward(IKSdkProdRewardDto item);
    void insertConfigInter(IKSdkProdInterDto item);
    void insertConfigWidget(IKSdkProdWidgetDto item);
    void insertConfigNCL(IKSdkCustomNCLDto item);
    void insertSDKBannerInline(IKSdkBannerInlineDto item);
    void insertSDKMREC(IKSdkMRECDto item);
    void insertSDKBannerCollapse(IKSdkBannerCollapseDto item);
    void insertSDKNativeFullScreen(IKSdkNativeFullScreenDto item);
    void insertSDKAudioIcon(IKSdkAudioIconDto item);
    /**
     * Each delete clears a whole table; this interface has no per-row delete.
     */
    void deleteAllOther();
    void deleteIKGkAdDto();
    void deleteAllUserBilling();
    void deleteAllDefaultOpen();
    void deleteAllSDKInter();
    void deleteAllSDKOpen();
    void deleteAllSDKNative();
    void deleteAllSDKBanner();
    void deleteAllSDKReward();
    void deleteAllSDKRewardInter();
    void deleteAllSDKFirstAd();
    void deleteAllSDKConfigOpen();
    void deleteAllSDKConfigReward();
    void deleteAllSDKConfigInter();
    void deleteAllSDKConfigWidget();
    void deleteAllSDKConfigNCL();
    void deleteAllSDKBannerInline();
    void deleteAllSDKMREC();
    void deleteAllSDKBannerCollapse();
    void deleteAllSDKNativeFullScreen();
    void deleteAllSDKAudioIcon();
    /**
     * Only billing rows are looked up by id; the other getters take no argument, and only billing
     * and open defaults also have list getters.
     */
    UserBillingDetail getUserBillingDto(String id);
    List<UserBillingDetail> getAllUserBilling();
    IKGkAdDto getIKGkAdDto();
    List<IKSdkDataOpLocalDto> getAllOpenDefault();
    IKSdkDataOpLocalDto getOpenDefaultDto();
    IKSdkBackupAdDto getOtherDto();
    IKSdkInterDto getSDKInter();
    IKSdkOpenDto getSDKOpen();
    IKSdkNativeDto getSDKNative();
    IKSdkBannerDto getSDKBanner();
    IKSdkRewardDto getSDKReward();
    IKSdkRewardInterDto getSDKRewardInter();
    IKSdkFirstAdDto getSDKFirstAd();
    IKSdkProdOpenDto getConfigOpen();
    IKSdkProdRewardDto getConfigReward();
    IKSdkProdInterDto getConfigInter();
    IKSdkProdWidgetDto getConfigWidget();
    IKSdkCustomNCLDto getConfigNCL();
    IKSdkBannerInlineDto getSDKBannerInline();
    IKSdkMRECDto getSDKMREC();
    IKSdkBannerCollapseDto getSDKBannerCollapse();
    IKSdkNativeFullScreenDto getSDKNativeFullScreen();
    IKSdkAudioIconDto getSDKAudioIcon();

    /** The stored open-ad defaults (ik_sdk_data_o_lc). */
    default List<IKSdkDataOpLocalDto> getCommonFiles() {
        // Callers asking for the common files get the open-ad defaults list, not a single config
        // row.
        return getAllOpenDefault();
    }

    default void resetOpenDefault() {
        deleteAllDefaultOpen();
    }

    /** The row of the config table that a config key names; null for an unknown key. */
    @SuppressWarnings("unchecked")
    default <T> T getFiles(String key) {
        // Keys are matched exactly and case-sensitively by the string switch; a null key throws
        // NullPointerException before any case is tried.
        Object value;
        switch (key) {
            // The SITE_ keys read the backup, first-ad and custom-notification tables, none of
            // which the writer below can replace.
            case "SITE_BACKUP-1": value = getOtherDto(); break;
            case "SITE_FIRST-1": value = getSDKFirstAd(); break;
            case "SITE_NOTI_CUSTOM-1": value = getConfigNCL(); break;
            case "CONFIG_AD_BANNER": value = getSDKBanner(); break;
            case "CONFIG_AD_BANNER_COLLAPSE": value = getSDKBannerCollapse(); break;
            case "CONFIG_AD_BANNER_INLINE": value = getSDKBannerInline(); break;
            case "CONFIG_AD_NATIVE": value = getSDKNative(); break;
            case "CONFIG_AD_NATIVE_FULLSCREEN": value = getSDKNativeFullScreen(); break;
            // Example: getFiles("AD_INTER_PROD-2") runs getSDKInter() and returns its
            // IKSdkInterDto; the AD_*_PROD keys read the SDK ad tables, while the A_PROD_* keys
            // below read the prod config tables.
            case "AD_INTER_PROD-2": value = getSDKInter(); break;
            case "AD_OPEN_PROD-2": value = getSDKOpen(); break;
            case "AD_REWARD_PROD-1": value = getSDKReward(); break;
            case "A_REWARD_INTER-1": value = getSDKRewardInter(); break;
            case "A_PROD_INTER-1": value = getConfigInter(); break;
            case "A_PROD_OPEN-1": value = getConfigOpen(); break;
            case "A_PROD_WIDGET-1": value = getConfigWidget(); break;
            case "A_PROD_REWARD-1": value = getConfigReward(); break;
            // Any other key, including one that differs only in case, gives null rather than an
            // exception.
            default: value = null;
        }
        // The cast is unchecked: if the caller expects another type, the ClassCastException is
        // thrown where the caller uses the result, not here.
        return (T) value;
    }

    /** Replaces the row of the prod config table that a config key names. */
    default void getFiles(String key, Object dto) {
        // This write path knows only four keys; a read-only key such as CONFIG_AD_BANNER throws
        // IllegalArgumentException.
        switch (key) {
            // Delete then insert, so the table ends up holding just dto; a dto of another type
            // throws ClassCastException after the table has already been cleared.
            case "A_PROD_INTER-1": deleteAllSDKConfigInter(); insertConfigInter((IKSdkProdInterDto) dto); break;
            case "A_PROD_OPEN-1": deleteAllSDKConfigOpen(); insertConfigOpen((IKSdkProdOpenDto) dto); break;
            case "A_PROD_WIDGET-1": deleteAllSDKConfigWidget(); insertConfigWidget((IKSdkProdWidgetDto) dto); break;
            case "A_PROD_REWARD-1": deleteAllSDKConfigReward(); insertConfigReward((IKSdkProdRewardDto) dto); break;
            // Example: getFiles("SITE_BACKUP-1", dto) lands here and throws before any table is
            // touched.
            default: throw new IllegalArgumentException("No config table for " + key);
        }
    }
}
