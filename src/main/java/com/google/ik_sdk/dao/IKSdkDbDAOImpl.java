/*
 * Stores ad configuration in a Room database and reads it back as DTOs, with one table and one
 * insert, delete and read method per kind of config. Writes hand a DTO or list to a prebuilt
 * insert adapter inside a transaction on the shared database. Deletes borrow a precompiled shared
 * statement, run it inside a transaction and then return it. Reads acquire a pooled
 * RoomSQLiteQuery, look up columns by name, and copy either the first row or every row into a DTO,
 * passing stored text columns through converter fields. Cursors, pooled queries and borrowed
 * statements are handed back in finally blocks, so a failure while mapping or writing does not
 * leak them.
 */
package com.google.ik_sdk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.converter.IKAdapterDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkCustomNCLConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdInterDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdOpenDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdRewardDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdWidgetDetailDtoConverter;
import com.dortalor.android.sdk.data.db.IKSdkDbDAO;
import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDetailDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation: every read runs a SELECT on one config table and maps the first row
 * (or all rows), every write/delete runs inside a transaction.
 */
@SuppressWarnings("unchecked")
public final class IKSdkDbDAOImpl extends AdShowHelper implements IKSdkDbDAO {
   /**
    * The one database that every method here runs against; it supplies the transaction calls and
    * the suspending-transaction check, and it is the database every adapter and delete statement
    * is built on.
    */
   public final IKSdkRoomDB_Impl __db;
   /**
    * Writes UserBillingDetail rows for insertAllUserBilling; it is built from the database alone,
    * without a reference back to this DAO.
    */
   public final UserBillingInsertAdapter __insertAdapterOfUserBillingDetail;
   public final BackupConfigInsertAdapter __insertAdapterOfIKSdkBackupAdDto;
   /**
    * Turns stored adapter text into IKAdapterDto values. Because it is a field initializer, it
    * exists before the constructor body runs. The single-object form is used by the gk and backup
    * readers, and the list form by every reader that has an adapters column.
    */
   public final IKAdapterDtoConverter __iKAdapterDtoConverter = new IKAdapterDtoConverter();
   /**
    * Expands the data column of ik_prod_open_config into a list of IKSdkProdOpenDetailDto in
    * getConfigOpen; the three converters below do the same for the reward, inter and widget
    * product tables, and the NCL one for ik_sdk_custom_ncl_config.
    */
   public final IKSdkProdOpenDetailDtoConverter __iKSdkProdOpenDetailDtoConverter;
   public final IKSdkProdRewardDetailDtoConverter __iKSdkProdRewardDetailDtoConverter;
   public final IKSdkProdInterDetailDtoConverter __iKSdkProdInterDetailDtoConverter;
   public final IKSdkProdWidgetDetailDtoConverter __iKSdkProdWidgetDetailDtoConverter;
   public final IKSdkCustomNCLConverter __iKSdkCustomNCLConverter;
   public final GkAdInsertAdapter __insertAdapterOfIKGkAdDto;
   /**
    * Shared by insertAllOpenDefault and insertOpenDefault, so this one adapter writes either a
    * whole list or a single IKSdkDataOpLocalDto.
    */
   public final DataOpLocalInsertAdapter __insertAdapterOfIKSdkDataOpLocalDto;
   public final InterConfigInsertAdapter __insertAdapterOfIKSdkInterDto;
   public final OpenConfigInsertAdapter __insertAdapterOfIKSdkOpenDto;
   public final NativeConfigInsertAdapter __insertAdapterOfIKSdkNativeDto;
   public final BannerConfigInsertAdapter __insertAdapterOfIKSdkBannerDto;
   public final RewardConfigInsertAdapter __insertAdapterOfIKSdkRewardDto;
   public final RewardInterConfigInsertAdapter __insertAdapterOfIKSdkRewardInterDto;
   public final ProdFirstConfigInsertAdapter __insertAdapterOfIKSdkFirstAdDto;
   public final ProdOpenConfigInsertAdapter __insertAdapterOfIKSdkProdOpenDto;
   public final ProdRewardConfigInsertAdapter __insertAdapterOfIKSdkProdRewardDto;
   public final ProdInterConfigInsertAdapter __insertAdapterOfIKSdkProdInterDto;
   public final ProdWidgetConfigInsertAdapter __insertAdapterOfIKSdkProdWidgetDto;
   public final CustomNclConfigInsertAdapter __insertAdapterOfIKSdkCustomNCLDto;
   public final BannerInlineConfigInsertAdapter __insertAdapterOfIKSdkBannerInlineDto;
   public final MrecConfigInsertAdapter __insertAdapterOfIKSdkMRECDto;
   public final BannerCollapseInsertAdapter __insertAdapterOfIKSdkBannerCollapseDto;
   public final NativeFullScreenConfigInsertAdapter __insertAdapterOfIKSdkNativeFullScreenDto;
   public final AudioIconInsertAdapter __insertAdapterOfIKSdkAudioIconDto;
   /**
    * Prepared delete statements, one per delete method, each acquired for a single call and
    * released afterwards. This first one backs deleteAllOther, the counterpart of insertOther and
    * getOtherDto, which both work with IKSdkBackupAdDto.
    */
   public final DeleteBackupConfigQuery __preparedStmtOfDeleteAllOther;
   public final DeleteGkQuery __preparedStmtOfDeleteIKGkAdDto;
   public final DeleteUserBillingConfigQuery __preparedStmtOfDeleteAllUserBilling;
   /**
    * Backs deleteAllDefaultOpen, which pairs with the list and single inserts of
    * IKSdkDataOpLocalDto.
    */
   public final DeleteDataOlcQuery __preparedStmtOfDeleteAllDefaultOpen;
   public final InterDeleteStatement __preparedStmtOfDeleteAllSDKInter;
   public final DeleteOpenConfigQuery __preparedStmtOfDeleteAllSDKOpen;
   public final NativeDeleteStatement __preparedStmtOfDeleteAllSDKNative;
   public final DeleteBannerConfigQuery __preparedStmtOfDeleteAllSDKBanner;
   public final RewardConfigDeleteQuery __preparedStmtOfDeleteAllSDKReward;
   public final RewardInterConfigDeleteQuery __preparedStmtOfDeleteAllSDKRewardInter;
   public final ProdFirstConfigDeleteQuery __preparedStmtOfDeleteAllSDKFirstAd;
   public final ProdOpenConfigDeleteQuery __preparedStmtOfDeleteAllSDKConfigOpen;
   public final ProdRewardConfigDeleteQuery __preparedStmtOfDeleteAllSDKConfigReward;
   public final ProdInterConfigDeleteQuery __preparedStmtOfDeleteAllSDKConfigInter;
   public final ProdWidgetConfigDeleteQuery __preparedStmtOfDeleteAllSDKConfigWidget;
   public final CustomNclConfigDeleteQuery __preparedStmtOfDeleteAllSDKConfigNCL;
   public final BannerInlineConfigDeleteQuery __preparedStmtOfDeleteAllSDKBannerInline;
   public final MrecConfigDeleteQuery __preparedStmtOfDeleteAllSDKMREC;
   public final BannerClConfigDeleteQuery __preparedStmtOfDeleteAllSDKBannerCollapse;
   public final NativeFsDeleteAllQuery __preparedStmtOfDeleteAllSDKNativeFullScreen;
   public final AudioIconDeleteAllQuery __preparedStmtOfDeleteAllSDKAudioIcon;

   /**
    * Builds every converter, insert adapter and delete statement once, and the DAO keeps them for
    * its lifetime. The detail converters are assigned before any adapter is created, and the
    * adapter converter is set by its field initializer before that. So if an adapter handed this
    * reads a converter, even while it is being built, it finds the field already set.
    */
   public IKSdkDbDAOImpl(IKSdkRoomDB_Impl __db) {
      this.__iKSdkProdOpenDetailDtoConverter = new IKSdkProdOpenDetailDtoConverter();
      this.__iKSdkProdRewardDetailDtoConverter = new IKSdkProdRewardDetailDtoConverter();
      this.__iKSdkProdInterDetailDtoConverter = new IKSdkProdInterDetailDtoConverter();
      this.__iKSdkProdWidgetDetailDtoConverter = new IKSdkProdWidgetDetailDtoConverter();
      this.__iKSdkCustomNCLConverter = new IKSdkCustomNCLConverter();
      this.__db = __db;
      // This adapter and the first-ad adapter are the only two built without this; every other
      // insert adapter also receives the DAO.
      this.__insertAdapterOfUserBillingDetail = new UserBillingInsertAdapter(__db);
      this.__insertAdapterOfIKSdkBackupAdDto = new BackupConfigInsertAdapter(this, __db);
      this.__insertAdapterOfIKGkAdDto = new GkAdInsertAdapter(this, __db);
      this.__insertAdapterOfIKSdkDataOpLocalDto = new DataOpLocalInsertAdapter(this, __db);
      this.__insertAdapterOfIKSdkInterDto = new InterConfigInsertAdapter(this, __db);
      this.__insertAdapterOfIKSdkOpenDto = new OpenConfigInsertAdapter(this, __db);
      this.__insertAdapterOfIKSdkNativeDto = new NativeConfigInsertAdapter(this, __db);
      this.__insertAdapterOfIKSdkBannerDto = new BannerConfigInsertAdapter(this, __db);
      this.__insertAdapterOfIKSdkRewardDto = new RewardConfigInsertAdapter(this, __db);
      this.__insertAdapterOfIKSdkRewardInterDto = new RewardInterConfigInsertAdapter(this, __db);
      this.__insertAdapterOfIKSdkFirstAdDto = new ProdFirstConfigInsertAdapter(__db);
      this.__insertAdapterOfIKSdkProdOpenDto = new ProdOpenConfigInsertAdapter(this, __db);
      this.__insertAdapterOfIKSdkProdRewardDto = new ProdRewardConfigInsertAdapter(this, __db);
      this.__insertAdapterOfIKSdkProdInterDto = new ProdInterConfigInsertAdapter(this, __db);
      this.__insertAdapterOfIKSdkProdWidgetDto = new ProdWidgetConfigInsertAdapter(this, __db);
      this.__insertAdapterOfIKSdkCustomNCLDto = new CustomNclConfigInsertAdapter(this, __db);
      this.__insertAdapterOfIKSdkBannerInlineDto = new BannerInlineConfigInsertAdapter(this, __db);
      this.__insertAdapterOfIKSdkMRECDto = new MrecConfigInsertAdapter(this, __db);
      this.__insertAdapterOfIKSdkBannerCollapseDto = new BannerCollapseInsertAdapter(this, __db);
      this.__insertAdapterOfIKSdkNativeFullScreenDto = new NativeFullScreenConfigInsertAdapter(this, __db);
      this.__insertAdapterOfIKSdkAudioIconDto = new AudioIconInsertAdapter(this, __db);
      // The delete statements are built from the database alone; each wraps one fixed statement
      // that the matching delete method executes.
      this.__preparedStmtOfDeleteAllOther = new DeleteBackupConfigQuery(__db);
      this.__preparedStmtOfDeleteIKGkAdDto = new DeleteGkQuery(__db);
      this.__preparedStmtOfDeleteAllUserBilling = new DeleteUserBillingConfigQuery(__db);
      this.__preparedStmtOfDeleteAllDefaultOpen = new DeleteDataOlcQuery(__db);
      this.__preparedStmtOfDeleteAllSDKInter = new InterDeleteStatement(__db);
      this.__preparedStmtOfDeleteAllSDKOpen = new DeleteOpenConfigQuery(__db);
      this.__preparedStmtOfDeleteAllSDKNative = new NativeDeleteStatement(__db);
      this.__preparedStmtOfDeleteAllSDKBanner = new DeleteBannerConfigQuery(__db);
      this.__preparedStmtOfDeleteAllSDKReward = new RewardConfigDeleteQuery(__db);
      this.__preparedStmtOfDeleteAllSDKRewardInter = new RewardInterConfigDeleteQuery(__db);
      this.__preparedStmtOfDeleteAllSDKFirstAd = new ProdFirstConfigDeleteQuery(__db);
      this.__preparedStmtOfDeleteAllSDKConfigOpen = new ProdOpenConfigDeleteQuery(__db);
      this.__preparedStmtOfDeleteAllSDKConfigReward = new ProdRewardConfigDeleteQuery(__db);
      this.__preparedStmtOfDeleteAllSDKConfigInter = new ProdInterConfigDeleteQuery(__db);
      this.__preparedStmtOfDeleteAllSDKConfigWidget = new ProdWidgetConfigDeleteQuery(__db);
      this.__preparedStmtOfDeleteAllSDKConfigNCL = new CustomNclConfigDeleteQuery(__db);
      this.__preparedStmtOfDeleteAllSDKBannerInline = new BannerInlineConfigDeleteQuery(__db);
      this.__preparedStmtOfDeleteAllSDKMREC = new MrecConfigDeleteQuery(__db);
      this.__preparedStmtOfDeleteAllSDKBannerCollapse = new BannerClConfigDeleteQuery(__db);
      this.__preparedStmtOfDeleteAllSDKNativeFullScreen = new NativeFsDeleteAllQuery(__db);
      this.__preparedStmtOfDeleteAllSDKAudioIcon = new AudioIconDeleteAllQuery(__db);
   }

   /**
    * Writes every element of the untyped list in one transaction, so the batch is all-or-nothing:
    * if the adapter throws on any element, endTransaction rolls back the rows already written in
    * this call.
    */
   @Override
   public void insertAllUserBilling(List list) {
      // Throws if the caller is inside a suspending (coroutine) Room transaction, where a blocking
      // DAO call like this one is not allowed; the check comes before beginTransaction so no
      // transaction is left open when it fails.
      this.__db.assertNotSuspendingTransaction();
      // The transaction is opened before the write so that a failure partway through leaves the
      // table as it was.
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfUserBillingDetail.insert(list);
         // Reached only if the adapter returned normally; if insert throws, this line is skipped
         // and the transaction is not marked successful.
         this.__db.setTransactionSuccessful();
      } finally {
         // Runs on both paths and must match the beginTransaction above one-for-one. It commits
         // when success was marked and rolls back otherwise.
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkBackupAdDto. getOtherDto maps only the first row it gets back, so keeping a
    * single current backup config depends on clearing with deleteAllOther first or on how the
    * adapter handles conflicts.
    */
   @Override
   public void insertOther(IKSdkBackupAdDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkBackupAdDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Writes one IKGkAdDto in its own transaction. getIKGkAdDto returns only the first row of
    * ik_sdk_gk, so any later rows written here are not seen by that reader.
    */
   @Override
   public void insertIKGkAdDto(IKGkAdDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKGkAdDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Batch form of insertOpenDefault on the same adapter; the whole list commits or none of it
    * does. getAllOpenDefault is the reader that returns every stored row.
    */
   @Override
   public void insertAllOpenDefault(List list) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkDataOpLocalDto.insert(list);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Single-item form of the open-default write. It reuses the list adapter's single-entity insert
    * inside its own transaction, so a call here never joins a batch begun by insertAllOpenDefault.
    */
   @Override
   public void insertOpenDefault(IKSdkDataOpLocalDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkDataOpLocalDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkInterDto, read back by getSDKInter. Its adapters list is turned into text by
    * the adapter, and on reading it is expanded again by the IKAdapterDto converter's list form.
    */
   @Override
   public void insertSDKInter(IKSdkInterDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkInterDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkOpenDto for getSDKOpen, with the same begin, insert, mark-success, end
    * sequence as the other single-item writes.
    */
   @Override
   public void insertSDKOpen(IKSdkOpenDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkOpenDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkNativeDto. If the adapter throws, the transaction rolls back and the
    * exception propagates to the caller unchanged.
    */
   @Override
   public void insertSDKNative(IKSdkNativeDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkNativeDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkBannerDto, read back by getSDKBanner, which rebuilds it from idAuto and then
    * sets loadMode, maxQueue, label and adapters.
    */
   @Override
   public void insertSDKBanner(IKSdkBannerDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkBannerDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkRewardDto for getSDKReward. Like every insert here it must not be called from
    * inside a suspending Room transaction.
    */
   @Override
   public void insertSDKReward(IKSdkRewardDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkRewardDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkRewardInterDto, the counterpart of getSDKRewardInter and
    * deleteAllSDKRewardInter.
    */
   @Override
   public void insertSDKRewardInter(IKSdkRewardInterDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkRewardInterDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkFirstAdDto through the adapter built without this. getSDKFirstAd reads its
    * Boolean fields back from integer columns, so those fields come back as 0/1-style values.
    */
   @Override
   public void insertSDKFirstAd(IKSdkFirstAdDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkFirstAdDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkProdOpenDto. Its detail list goes into the data column that getConfigOpen
    * expands with the open detail converter.
    */
   @Override
   public void insertConfigOpen(IKSdkProdOpenDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkProdOpenDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkProdRewardDto, later rebuilt by getConfigReward from idAuto, label and the
    * converted data list.
    */
   @Override
   public void insertConfigReward(IKSdkProdRewardDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkProdRewardDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkProdInterDto for getConfigInter; begin, insert, mark success and end keep the
    * same order as the other writes.
    */
   @Override
   public void insertConfigInter(IKSdkProdInterDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkProdInterDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkProdWidgetDto, whose data list is expanded on reading by the widget detail
    * converter.
    */
   @Override
   public void insertConfigWidget(IKSdkProdWidgetDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkProdWidgetDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkCustomNCLDto, read back by getConfigNCL through the NCL converter's list
    * form.
    */
   @Override
   public void insertConfigNCL(IKSdkCustomNCLDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkCustomNCLDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkBannerInlineDto, the counterpart of getSDKBannerInline and
    * deleteAllSDKBannerInline.
    */
   @Override
   public void insertSDKBannerInline(IKSdkBannerInlineDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkBannerInlineDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkMRECDto for getSDKMREC, in a transaction of its own.
    */
   @Override
   public void insertSDKMREC(IKSdkMRECDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkMRECDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkBannerCollapseDto. getSDKBannerCollapse reads it back from
    * ik_sdk_banner_cl_config.
    */
   @Override
   public void insertSDKBannerCollapse(IKSdkBannerCollapseDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkBannerCollapseDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkNativeFullScreenDto. getSDKNativeFullScreen reads it back from
    * ik_sdk_native_fs_config.
    */
   @Override
   public void insertSDKNativeFullScreen(IKSdkNativeFullScreenDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkNativeFullScreenDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Stores one IKSdkAudioIconDto, the last of the single-item writes; it has the same failure and
    * rollback behaviour as the others.
    */
   @Override
   public void insertSDKAudioIcon(IKSdkAudioIconDto item) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfIKSdkAudioIconDto.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Runs the prepared delete for the backup config: it acquires the compiled statement, executes
    * it inside a transaction, and hands it back in the outer finally, so the statement is returned
    * even when the delete or the commit throws.
    */
   @Override
   public void deleteAllOther() {
      this.__db.assertNotSuspendingTransaction();
      // The statement is acquired before the outer try, so if acquiring fails no transaction has
      // begun and there is nothing to release.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllOther.acquire();

      try {
         this.__db.beginTransaction();

         try {
            // The count of affected rows that executeUpdateDelete returns is ignored, so deleting
            // from an empty table is a silent no-op rather than an error.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            // The inner finally closes the transaction before the outer finally releases the
            // statement, so the statement is handed back only once the transaction is over.
            this.__db.endTransaction();
         }
      } finally {
         // Releasing lets the shared statement give the same compiled statement to the next
         // caller; without it, each later acquire would compile a fresh one.
         this.__preparedStmtOfDeleteAllOther.release(_stmt);
      }

   }

   /**
    * Clears what insertIKGkAdDto wrote. After this, getIKGkAdDto returns null until a new row is
    * inserted.
    */
   @Override
   public void deleteIKGkAdDto() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteIKGkAdDto.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteIKGkAdDto.release(_stmt);
      }

   }

   /**
    * Removes the billing rows with the same acquire, transact, release order. Afterwards
    * getAllUserBilling returns an empty list and getUserBillingDto returns null for any id.
    */
   @Override
   public void deleteAllUserBilling() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllUserBilling.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllUserBilling.release(_stmt);
      }

   }

   /**
    * Clears the open-default data, so getAllOpenDefault returns an empty list and
    * getOpenDefaultDto returns null until new rows are inserted.
    */
   @Override
   public void deleteAllDefaultOpen() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllDefaultOpen.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllDefaultOpen.release(_stmt);
      }

   }

   /**
    * Deletes through the inter statement. An exception from the delete propagates only after the
    * rollback and the statement release have both run.
    */
   @Override
   public void deleteAllSDKInter() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSDKInter.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllSDKInter.release(_stmt);
      }

   }

   /**
    * Clears the open config with its prepared statement, after which getSDKOpen returns null.
    */
   @Override
   public void deleteAllSDKOpen() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSDKOpen.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllSDKOpen.release(_stmt);
      }

   }

   /**
    * Clears the native config. Calling it twice in a row is harmless, because the second run finds
    * nothing and its row count is discarded.
    */
   @Override
   public void deleteAllSDKNative() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSDKNative.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllSDKNative.release(_stmt);
      }

   }

   /**
    * Clears the banner config through the banner delete statement. It is blocking and guarded
    * against suspending transactions like every other method here.
    */
   @Override
   public void deleteAllSDKBanner() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSDKBanner.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllSDKBanner.release(_stmt);
      }

   }

   /**
    * Clears the reward config, after which getSDKReward returns null.
    */
   @Override
   public void deleteAllSDKReward() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSDKReward.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllSDKReward.release(_stmt);
      }

   }

   /**
    * Clears the rewarded-inter config, after which getSDKRewardInter returns null.
    */
   @Override
   public void deleteAllSDKRewardInter() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSDKRewardInter.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllSDKRewardInter.release(_stmt);
      }

   }

   /**
    * Clears the first-ad config; getSDKFirstAd returns null afterwards.
    */
   @Override
   public void deleteAllSDKFirstAd() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSDKFirstAd.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllSDKFirstAd.release(_stmt);
      }

   }

   /**
    * Clears the product open config that getConfigOpen reads.
    */
   @Override
   public void deleteAllSDKConfigOpen() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSDKConfigOpen.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllSDKConfigOpen.release(_stmt);
      }

   }

   /**
    * Clears the product reward config that getConfigReward reads.
    */
   @Override
   public void deleteAllSDKConfigReward() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSDKConfigReward.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllSDKConfigReward.release(_stmt);
      }

   }

   /**
    * Clears the product inter config that getConfigInter reads.
    */
   @Override
   public void deleteAllSDKConfigInter() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSDKConfigInter.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllSDKConfigInter.release(_stmt);
      }

   }

   /**
    * Clears the product widget config that getConfigWidget reads.
    */
   @Override
   public void deleteAllSDKConfigWidget() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSDKConfigWidget.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllSDKConfigWidget.release(_stmt);
      }

   }

   /**
    * Clears the NCL config that getConfigNCL reads.
    */
   @Override
   public void deleteAllSDKConfigNCL() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSDKConfigNCL.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllSDKConfigNCL.release(_stmt);
      }

   }

   /**
    * Clears the inline banner config, so getSDKBannerInline returns null.
    */
   @Override
   public void deleteAllSDKBannerInline() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSDKBannerInline.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllSDKBannerInline.release(_stmt);
      }

   }

   /**
    * Clears the MREC config, so getSDKMREC returns null.
    */
   @Override
   public void deleteAllSDKMREC() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSDKMREC.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllSDKMREC.release(_stmt);
      }

   }

   /**
    * Clears the collapsible banner config, so getSDKBannerCollapse returns null.
    */
   @Override
   public void deleteAllSDKBannerCollapse() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSDKBannerCollapse.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllSDKBannerCollapse.release(_stmt);
      }

   }

   /**
    * Clears the full-screen native config, so getSDKNativeFullScreen returns null.
    */
   @Override
   public void deleteAllSDKNativeFullScreen() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSDKNativeFullScreen.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllSDKNativeFullScreen.release(_stmt);
      }

   }

   /**
    * Clears the audio icon config, so getSDKAudioIcon returns null; this is the last delete and
    * has the same statement lifecycle as deleteAllOther.
    */
   @Override
   public void deleteAllSDKAudioIcon() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllSDKAudioIcon.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeleteAllSDKAudioIcon.release(_stmt);
      }

   }

   /**
    * Returns the billing row whose orderId equals id, built from orderId and endDate, or null when
    * nothing matches.
    */
   @Override
   public UserBillingDetail getUserBillingDto(String id) {
      String _sql = "SELECT * FROM ik_sdk_user_billing_config WHERE orderId = ?";
      // A pooled query sized for one bind argument; it goes back to Room's pool in the finally
      // below.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // SQLite bind positions start at 1, so the single placeholder is position 1.
      int _argIndex = 1;
      if (id == null) {
         // A null id is bound as SQL NULL. Since orderId = NULL is never true in SQL, the query
         // then finds no row and the method returns null.
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, id);
      }

      this.__db.assertNotSuspendingTransaction();
      // Passing false means the cursor is not first copied into memory, and null means no
      // cancellation signal is given.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      UserBillingDetail _output;
      try {
         // Columns are found by name, so their position in the table does not matter, but a
         // renamed or missing column throws here before any row is read.
         int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
         int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
         UserBillingDetail _result = null;
         // If several rows share the id, only the first one the cursor yields is mapped.
         if (_cursor.moveToFirst()) {
            String _tmpOrderId = _cursor.isNull(_cursorIndexOfOrderId) ? null : _cursor.getString(_cursorIndexOfOrderId);
            String _tmpEndDate = _cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getString(_cursorIndexOfEndDate);
            _result = new UserBillingDetail(_tmpOrderId, _tmpEndDate);
         }

         _output = _result;
      } finally {
         // The cursor is closed and the query released even when a column lookup throws, so the
         // pooled query is not leaked.
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Returns every billing row in cursor order; an empty table gives an empty list, never null.
    */
   @Override
   public List<UserBillingDetail> getAllUserBilling() {
      String _sql = "SELECT * FROM ik_sdk_user_billing_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<UserBillingDetail> _output;
      try {
         int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
         int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
         // The list is sized to the row count up front: for example, 3 rows gives an ArrayList
         // with capacity 3, so the adds below never grow it.
         List<UserBillingDetail> _result = new ArrayList(_cursor.getCount());

         // moveToNext starts from before the first row and visits each row once; on an empty
         // cursor the loop body never runs.
         while(_cursor.moveToNext()) {
            String _tmpOrderId = _cursor.isNull(_cursorIndexOfOrderId) ? null : _cursor.getString(_cursorIndexOfOrderId);
            String _tmpEndDate = _cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getString(_cursorIndexOfEndDate);
            UserBillingDetail _item = new UserBillingDetail(_tmpOrderId, _tmpEndDate);
            _result.add(_item);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_sdk_gk into an IKGkAdDto, or returns null when the table is empty;
    * without an ORDER BY, which row comes first is not fixed if there are several.
    */
   @Override
   public IKGkAdDto getIKGkAdDto() {
      String _sql = "SELECT * FROM ik_sdk_gk";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKGkAdDto _output;
      try {
         // Here idAuto is read as a nullable Integer, so a NULL id stays null; most other
         // single-row readers read it as a plain int.
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfInter = CursorUtil.getColumnIndexOrThrow(_cursor, "inter");
         int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
         int _cursorIndexOfNativeAd = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeAd");
         int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
         int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
         IKGkAdDto _result = null;
         if (_cursor.moveToFirst()) {
            Integer _tmpIdAuto;
            if (_cursor.isNull(_cursorIndexOfIdAuto)) {
               _tmpIdAuto = null;
            } else {
               _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            }

            String _tmpInter;
            if (_cursor.isNull(_cursorIndexOfInter)) {
               _tmpInter = null;
            } else {
               _tmpInter = _cursor.getString(_cursorIndexOfInter);
            }

            // Each ad column is read as text, with NULL kept as null, and turned into one
            // IKAdapterDto by the shared converter; what null text becomes is left to the
            // converter.
            IKAdapterDto _tmpInter_2 = this.__iKAdapterDtoConverter.toObject(_tmpInter);
            String _tmpBanner;
            if (_cursor.isNull(_cursorIndexOfBanner)) {
               _tmpBanner = null;
            } else {
               _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
            }

            IKAdapterDto _tmpBanner_2 = this.__iKAdapterDtoConverter.toObject(_tmpBanner);
            String _tmpNativeAd;
            if (_cursor.isNull(_cursorIndexOfNativeAd)) {
               _tmpNativeAd = null;
            } else {
               _tmpNativeAd = _cursor.getString(_cursorIndexOfNativeAd);
            }

            IKAdapterDto _tmpNativeAd_2 = this.__iKAdapterDtoConverter.toObject(_tmpNativeAd);
            String _tmpOpen;
            if (_cursor.isNull(_cursorIndexOfOpen)) {
               _tmpOpen = null;
            } else {
               _tmpOpen = _cursor.getString(_cursorIndexOfOpen);
            }

            IKAdapterDto _tmpOpen_2 = this.__iKAdapterDtoConverter.toObject(_tmpOpen);
            String _tmpReward;
            if (_cursor.isNull(_cursorIndexOfReward)) {
               _tmpReward = null;
            } else {
               _tmpReward = _cursor.getString(_cursorIndexOfReward);
            }

            IKAdapterDto _tmpReward_2 = this.__iKAdapterDtoConverter.toObject(_tmpReward);
            // The arguments follow IKGkAdDto's order: id, then inter, banner, nativeAd, open,
            // reward. Five of them share the IKAdapterDto type, so putting two in the wrong order
            // would still compile and silently swap formats.
            _result = new IKGkAdDto(_tmpIdAuto, _tmpInter_2, _tmpBanner_2, _tmpNativeAd_2, _tmpOpen_2, _tmpReward_2);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Maps every row of ik_sdk_data_o_lc in cursor order. An empty table yields an empty list, not
    * null.
    */
   @Override
   public List<IKSdkDataOpLocalDto> getAllOpenDefault() {
      String _sql = "SELECT * FROM ik_sdk_data_o_lc";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<IKSdkDataOpLocalDto> _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfValidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validDate");
         int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
         int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
         List<IKSdkDataOpLocalDto> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            // Unlike the gk and backup readers, idAuto is read with getInt and no null check.
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            String _tmpValidDate;
            if (_cursor.isNull(_cursorIndexOfValidDate)) {
               _tmpValidDate = null;
            } else {
               _tmpValidDate = _cursor.getString(_cursorIndexOfValidDate);
            }

            // Only idAuto and validDate go through the constructor; loadMode, maxQueue, label and
            // adapters are applied afterwards by setters.
            IKSdkDataOpLocalDto _item = new IKSdkDataOpLocalDto(_tmpIdAuto, _tmpValidDate);
            String _tmpLoadMode = _cursor.isNull(_cursorIndexOfLoadMode) ? null : _cursor.getString(_cursorIndexOfLoadMode);
            _item.setLoadMode(_tmpLoadMode);
            // maxQueue stays a nullable Integer, so a NULL column reaches the DTO as null rather
            // than being read with getInt.
            Integer _tmpMaxQueue;
            if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
               _tmpMaxQueue = null;
            } else {
               _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
            }

            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            _item.setMaxQueue(_tmpMaxQueue);
            _item.setLabel(_tmpLabel);
            String _tmpAdaptersRaw;
            if (_cursor.isNull(_cursorIndexOfAdapters)) {
               _tmpAdaptersRaw = null;
            } else {
               _tmpAdaptersRaw = _cursor.getString(_cursorIndexOfAdapters);
            }

            // The adapters column is expanded with the converter's list form, giving several
            // IKAdapterDto values from one text cell.
            List<IKAdapterDto> _tmpList = this.__iKAdapterDtoConverter.toList(_tmpAdaptersRaw);
            _item.setAdapters(_tmpList);
            _result.add(_item);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Runs the same query and mapping as getAllOpenDefault but keeps only the first row. With
    * several rows, which one that is is not fixed, because the SELECT has no ORDER BY.
    */
   @Override
   public IKSdkDataOpLocalDto getOpenDefaultDto() {
      String _sql = "SELECT * FROM ik_sdk_data_o_lc";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkDataOpLocalDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfValidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validDate");
         int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
         int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
         IKSdkDataOpLocalDto _result = null;
         // An empty table leaves _result null, and null is what the method returns.
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            String _tmpValidDate;
            if (_cursor.isNull(_cursorIndexOfValidDate)) {
               _tmpValidDate = null;
            } else {
               _tmpValidDate = _cursor.getString(_cursorIndexOfValidDate);
            }

            _result = new IKSdkDataOpLocalDto(_tmpIdAuto, _tmpValidDate);
            String _tmpLoadMode = _cursor.isNull(_cursorIndexOfLoadMode) ? null : _cursor.getString(_cursorIndexOfLoadMode);
            _result.setLoadMode(_tmpLoadMode);
            Integer _tmpMaxQueue;
            if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
               _tmpMaxQueue = null;
            } else {
               _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
            }

            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            _result.setMaxQueue(_tmpMaxQueue);
            _result.setLabel(_tmpLabel);
            String _tmpAdaptersRaw;
            if (_cursor.isNull(_cursorIndexOfAdapters)) {
               _tmpAdaptersRaw = null;
            } else {
               _tmpAdaptersRaw = _cursor.getString(_cursorIndexOfAdapters);
            }

            List<IKAdapterDto> _tmpAdapters = this.__iKAdapterDtoConverter.toList(_tmpAdaptersRaw);
            _result.setAdapters(_tmpAdapters);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_sdk_backup_config into one IKSdkBackupAdDto carrying ten adapter
    * values, each converted from its own text column; it returns null when the table is empty.
    */
   @Override
   public IKSdkBackupAdDto getOtherDto() {
      String _sql = "SELECT * FROM ik_sdk_backup_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkBackupAdDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfInter = CursorUtil.getColumnIndexOrThrow(_cursor, "inter");
         int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
         int _cursorIndexOfNativeAd = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeAd");
         int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
         int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
         // This column name is rewarded_inter, with an underscore, unlike its camel-case
         // neighbours; lookups use the exact name.
         int _cursorIndexOfRewardedInter = CursorUtil.getColumnIndexOrThrow(_cursor, "rewarded_inter");
         int _cursorIndexOfBannerInline = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerInline");
         int _cursorIndexOfMrec = CursorUtil.getColumnIndexOrThrow(_cursor, "mrec");
         int _cursorIndexOfBannerCollapse = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerCollapse");
         int _cursorIndexOfNativeFull = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeFull");
         IKSdkBackupAdDto _result = null;
         if (_cursor.moveToFirst()) {
            Integer _tmpIdAuto;
            if (_cursor.isNull(_cursorIndexOfIdAuto)) {
               _tmpIdAuto = null;
            } else {
               _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            }

            String _tmpInter;
            if (_cursor.isNull(_cursorIndexOfInter)) {
               _tmpInter = null;
            } else {
               _tmpInter = _cursor.getString(_cursorIndexOfInter);
            }

            // Every backup slot uses the converter's single-object form, so each column holds one
            // adapter rather than a list.
            IKAdapterDto _tmpInter_2 = this.__iKAdapterDtoConverter.toObject(_tmpInter);
            String _tmpBanner;
            if (_cursor.isNull(_cursorIndexOfBanner)) {
               _tmpBanner = null;
            } else {
               _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
            }

            IKAdapterDto _tmpBanner_2 = this.__iKAdapterDtoConverter.toObject(_tmpBanner);
            String _tmpNativeAd;
            if (_cursor.isNull(_cursorIndexOfNativeAd)) {
               _tmpNativeAd = null;
            } else {
               _tmpNativeAd = _cursor.getString(_cursorIndexOfNativeAd);
            }

            IKAdapterDto _tmpNativeAd_2 = this.__iKAdapterDtoConverter.toObject(_tmpNativeAd);
            String _tmpOpen;
            if (_cursor.isNull(_cursorIndexOfOpen)) {
               _tmpOpen = null;
            } else {
               _tmpOpen = _cursor.getString(_cursorIndexOfOpen);
            }

            IKAdapterDto _tmpOpen_2 = this.__iKAdapterDtoConverter.toObject(_tmpOpen);
            String _tmpReward;
            if (_cursor.isNull(_cursorIndexOfReward)) {
               _tmpReward = null;
            } else {
               _tmpReward = _cursor.getString(_cursorIndexOfReward);
            }

            IKAdapterDto _tmpReward_2 = this.__iKAdapterDtoConverter.toObject(_tmpReward);
            String _tmpRewardedInter;
            if (_cursor.isNull(_cursorIndexOfRewardedInter)) {
               _tmpRewardedInter = null;
            } else {
               _tmpRewardedInter = _cursor.getString(_cursorIndexOfRewardedInter);
            }

            IKAdapterDto _tmpRewardedInter_2 = this.__iKAdapterDtoConverter.toObject(_tmpRewardedInter);
            String _tmpBannerInline;
            if (_cursor.isNull(_cursorIndexOfBannerInline)) {
               _tmpBannerInline = null;
            } else {
               _tmpBannerInline = _cursor.getString(_cursorIndexOfBannerInline);
            }

            IKAdapterDto _tmpBannerInline_2 = this.__iKAdapterDtoConverter.toObject(_tmpBannerInline);
            String _tmpMrec;
            if (_cursor.isNull(_cursorIndexOfMrec)) {
               _tmpMrec = null;
            } else {
               _tmpMrec = _cursor.getString(_cursorIndexOfMrec);
            }

            IKAdapterDto _tmpMrec_2 = this.__iKAdapterDtoConverter.toObject(_tmpMrec);
            String _tmpBannerCollapse;
            if (_cursor.isNull(_cursorIndexOfBannerCollapse)) {
               _tmpBannerCollapse = null;
            } else {
               _tmpBannerCollapse = _cursor.getString(_cursorIndexOfBannerCollapse);
            }

            IKAdapterDto _tmpBannerCollapse_2 = this.__iKAdapterDtoConverter.toObject(_tmpBannerCollapse);
            String _tmpNativeFull;
            if (_cursor.isNull(_cursorIndexOfNativeFull)) {
               _tmpNativeFull = null;
            } else {
               _tmpNativeFull = _cursor.getString(_cursorIndexOfNativeFull);
            }

            IKAdapterDto _tmpNativeFull_2 = this.__iKAdapterDtoConverter.toObject(_tmpNativeFull);
            // Eleven constructor arguments in column order. Ten of them share the IKAdapterDto
            // type, so an ordering mistake would compile and silently swap formats.
            _result = new IKSdkBackupAdDto(_tmpIdAuto, _tmpInter_2, _tmpBanner_2, _tmpNativeAd_2, _tmpOpen_2, _tmpReward_2, _tmpRewardedInter_2, _tmpBannerInline_2, _tmpMrec_2, _tmpBannerCollapse_2, _tmpNativeFull_2);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_sdk_inter_config into an IKSdkInterDto, or returns null when the
    * table is empty.
    */
   @Override
   public IKSdkInterDto getSDKInter() {
      String _sql = "SELECT * FROM ik_sdk_inter_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkInterDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
         int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
         IKSdkInterDto _result = null;
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            // The DTO is created from idAuto alone, and the remaining four columns are set on it
            // one by one.
            _result = new IKSdkInterDto(_tmpIdAuto);
            String _tmpLoadMode;
            if (_cursor.isNull(_cursorIndexOfLoadMode)) {
               _tmpLoadMode = null;
            } else {
               _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
            }

            _result.setLoadMode(_tmpLoadMode);
            Integer _tmpMaxQueue;
            if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
               _tmpMaxQueue = null;
            } else {
               _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
            }

            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            // maxQueue and label are set only after both are read. A NULL maxQueue stays null
            // instead of turning into 0.
            _result.setMaxQueue(_tmpMaxQueue);
            _result.setLabel(_tmpLabel);
            String _tmpAdaptersRaw;
            if (_cursor.isNull(_cursorIndexOfAdapters)) {
               _tmpAdaptersRaw = null;
            } else {
               _tmpAdaptersRaw = _cursor.getString(_cursorIndexOfAdapters);
            }

            // The adapters text becomes a list of IKAdapterDto through the shared converter's list
            // form.
            List<IKAdapterDto> _tmpAdapters = this.__iKAdapterDtoConverter.toList(_tmpAdaptersRaw);
            _result.setAdapters(_tmpAdapters);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_sdk_open_config into an IKSdkOpenDto; it uses the same five columns
    * and the same construct-then-set mapping as getSDKInter.
    */
   @Override
   public IKSdkOpenDto getSDKOpen() {
      String _sql = "SELECT * FROM ik_sdk_open_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkOpenDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
         int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
         IKSdkOpenDto _result = null;
         // With no rows, moveToFirst returns false and the method returns null instead of an empty
         // DTO.
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            _result = new IKSdkOpenDto(_tmpIdAuto);
            String _tmpLoadMode;
            if (_cursor.isNull(_cursorIndexOfLoadMode)) {
               _tmpLoadMode = null;
            } else {
               _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
            }

            _result.setLoadMode(_tmpLoadMode);
            Integer _tmpMaxQueue;
            if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
               _tmpMaxQueue = null;
            } else {
               _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
            }

            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            _result.setMaxQueue(_tmpMaxQueue);
            _result.setLabel(_tmpLabel);
            String _tmpAdaptersRaw;
            if (_cursor.isNull(_cursorIndexOfAdapters)) {
               _tmpAdaptersRaw = null;
            } else {
               _tmpAdaptersRaw = _cursor.getString(_cursorIndexOfAdapters);
            }

            List<IKAdapterDto> _tmpAdapters = this.__iKAdapterDtoConverter.toList(_tmpAdaptersRaw);
            _result.setAdapters(_tmpAdapters);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_sdk_native_config into an IKSdkNativeDto, or returns null if there
    * is none.
    */
   @Override
   public IKSdkNativeDto getSDKNative() {
      String _sql = "SELECT * FROM ik_sdk_native_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkNativeDto _output;
      try {
         // All five column indexes are resolved before any row is read, so a missing column throws
         // even when the table is empty.
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
         int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
         IKSdkNativeDto _result = null;
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            _result = new IKSdkNativeDto(_tmpIdAuto);
            String _tmpLoadMode;
            if (_cursor.isNull(_cursorIndexOfLoadMode)) {
               _tmpLoadMode = null;
            } else {
               _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
            }

            _result.setLoadMode(_tmpLoadMode);
            Integer _tmpMaxQueue;
            if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
               _tmpMaxQueue = null;
            } else {
               _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
            }

            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            _result.setMaxQueue(_tmpMaxQueue);
            _result.setLabel(_tmpLabel);
            String _tmpAdaptersRaw;
            if (_cursor.isNull(_cursorIndexOfAdapters)) {
               _tmpAdaptersRaw = null;
            } else {
               _tmpAdaptersRaw = _cursor.getString(_cursorIndexOfAdapters);
            }

            List<IKAdapterDto> _tmpAdapters = this.__iKAdapterDtoConverter.toList(_tmpAdaptersRaw);
            _result.setAdapters(_tmpAdapters);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_sdk_banner_config into an IKSdkBannerDto. Any extra rows are
    * ignored, and without an ORDER BY which row is taken is not fixed.
    */
   @Override
   public IKSdkBannerDto getSDKBanner() {
      String _sql = "SELECT * FROM ik_sdk_banner_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkBannerDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
         int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
         IKSdkBannerDto _result = null;
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            _result = new IKSdkBannerDto(_tmpIdAuto);
            String _tmpLoadMode;
            if (_cursor.isNull(_cursorIndexOfLoadMode)) {
               _tmpLoadMode = null;
            } else {
               _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
            }

            _result.setLoadMode(_tmpLoadMode);
            Integer _tmpMaxQueue;
            if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
               _tmpMaxQueue = null;
            } else {
               _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
            }

            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            _result.setMaxQueue(_tmpMaxQueue);
            _result.setLabel(_tmpLabel);
            String _tmpAdaptersRaw;
            if (_cursor.isNull(_cursorIndexOfAdapters)) {
               _tmpAdaptersRaw = null;
            } else {
               _tmpAdaptersRaw = _cursor.getString(_cursorIndexOfAdapters);
            }

            // The adapters column is the only one that goes through a converter; loadMode and
            // label are kept as plain strings.
            List<IKAdapterDto> _tmpAdapters = this.__iKAdapterDtoConverter.toList(_tmpAdaptersRaw);
            _result.setAdapters(_tmpAdapters);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_sdk_reward_config into an IKSdkRewardDto, or returns null.
    */
   @Override
   public IKSdkRewardDto getSDKReward() {
      String _sql = "SELECT * FROM ik_sdk_reward_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkRewardDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
         int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
         IKSdkRewardDto _result = null;
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            _result = new IKSdkRewardDto(_tmpIdAuto);
            String _tmpLoadMode;
            if (_cursor.isNull(_cursorIndexOfLoadMode)) {
               _tmpLoadMode = null;
            } else {
               _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
            }

            _result.setLoadMode(_tmpLoadMode);
            Integer _tmpMaxQueue;
            if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
               _tmpMaxQueue = null;
            } else {
               _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
            }

            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            _result.setMaxQueue(_tmpMaxQueue);
            _result.setLabel(_tmpLabel);
            String _tmpAdaptersRaw;
            if (_cursor.isNull(_cursorIndexOfAdapters)) {
               _tmpAdaptersRaw = null;
            } else {
               _tmpAdaptersRaw = _cursor.getString(_cursorIndexOfAdapters);
            }

            List<IKAdapterDto> _tmpAdapters = this.__iKAdapterDtoConverter.toList(_tmpAdaptersRaw);
            _result.setAdapters(_tmpAdapters);
         }

         _output = _result;
      } finally {
         // The cursor is closed before the pooled query is released, on both the normal and the
         // exception path.
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_sdk_reward_inter_config into an IKSdkRewardInterDto with the
    * standard five-column mapping.
    */
   @Override
   public IKSdkRewardInterDto getSDKRewardInter() {
      String _sql = "SELECT * FROM ik_sdk_reward_inter_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkRewardInterDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
         int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
         IKSdkRewardInterDto _result = null;
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            _result = new IKSdkRewardInterDto(_tmpIdAuto);
            String _tmpLoadMode;
            if (_cursor.isNull(_cursorIndexOfLoadMode)) {
               _tmpLoadMode = null;
            } else {
               _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
            }

            _result.setLoadMode(_tmpLoadMode);
            Integer _tmpMaxQueue;
            if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
               _tmpMaxQueue = null;
            } else {
               _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
            }

            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            _result.setMaxQueue(_tmpMaxQueue);
            _result.setLabel(_tmpLabel);
            String _tmpAdaptersRaw;
            if (_cursor.isNull(_cursorIndexOfAdapters)) {
               _tmpAdaptersRaw = null;
            } else {
               _tmpAdaptersRaw = _cursor.getString(_cursorIndexOfAdapters);
            }

            List<IKAdapterDto> _tmpAdapters = this.__iKAdapterDtoConverter.toList(_tmpAdaptersRaw);
            _result.setAdapters(_tmpAdapters);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_prod_first_config into an IKSdkFirstAdDto with fourteen fields, or
    * returns null when the table is empty.
    */
   @Override
   public IKSdkFirstAdDto getSDKFirstAd() {
      String _sql = "SELECT * FROM ik_prod_first_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkFirstAdDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfAdFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "adFormat");
         int _cursorIndexOfAdNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "adNetwork");
         int _cursorIndexOfBackupAdFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "backupAdFormat");
         int _cursorIndexOfBackupAdEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "backupAdEnable");
         int _cursorIndexOfTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOut");
         int _cursorIndexOfTimeExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "timeExtend");
         int _cursorIndexOfTimeReload = CursorUtil.getColumnIndexOrThrow(_cursor, "timeReload");
         int _cursorIndexOfTimeOutSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOutSoon");
         int _cursorIndexOfTimeOutWaitLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOutWaitLoading");
         int _cursorIndexOfEnableTimeOutWaitLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "enableTimeOutWaitLoading");
         int _cursorIndexOfDisableAd = CursorUtil.getColumnIndexOrThrow(_cursor, "disableAd");
         int _cursorIndexOfDisableDataLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "disableDataLocal");
         int _cursorIndexOfEnableBid = CursorUtil.getColumnIndexOrThrow(_cursor, "enableBid");
         IKSdkFirstAdDto _result = null;
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            String _tmpAdFormat;
            if (_cursor.isNull(_cursorIndexOfAdFormat)) {
               _tmpAdFormat = null;
            } else {
               _tmpAdFormat = _cursor.getString(_cursorIndexOfAdFormat);
            }

            String _tmpAdNetwork;
            if (_cursor.isNull(_cursorIndexOfAdNetwork)) {
               _tmpAdNetwork = null;
            } else {
               _tmpAdNetwork = _cursor.getString(_cursorIndexOfAdNetwork);
            }

            String _tmpBackupAdFormat;
            if (_cursor.isNull(_cursorIndexOfBackupAdFormat)) {
               _tmpBackupAdFormat = null;
            } else {
               _tmpBackupAdFormat = _cursor.getString(_cursorIndexOfBackupAdFormat);
            }

            // Boolean fields are stored as integers and read in two steps: first a nullable
            // Integer, then a Boolean.
            Integer _tmpBackupAdEnable;
            if (_cursor.isNull(_cursorIndexOfBackupAdEnable)) {
               _tmpBackupAdEnable = null;
            } else {
               _tmpBackupAdEnable = _cursor.getInt(_cursorIndexOfBackupAdEnable);
            }

            Boolean _tmpBackupAdEnable_2;
            // NULL stays null, 0 becomes false and any other value becomes true, so a stored 2 or
            // -1 also reads as true.
            if (_tmpBackupAdEnable == null) {
               _tmpBackupAdEnable_2 = null;
            } else {
               _tmpBackupAdEnable_2 = _tmpBackupAdEnable != 0;
            }

            // The time columns are read with getLong into nullable Longs, so values beyond int
            // range survive and NULL stays null.
            Long _tmpTimeOut;
            if (_cursor.isNull(_cursorIndexOfTimeOut)) {
               _tmpTimeOut = null;
            } else {
               _tmpTimeOut = _cursor.getLong(_cursorIndexOfTimeOut);
            }

            Long _tmpTimeExtend;
            if (_cursor.isNull(_cursorIndexOfTimeExtend)) {
               _tmpTimeExtend = null;
            } else {
               _tmpTimeExtend = _cursor.getLong(_cursorIndexOfTimeExtend);
            }

            Long _tmpTimeReload;
            if (_cursor.isNull(_cursorIndexOfTimeReload)) {
               _tmpTimeReload = null;
            } else {
               _tmpTimeReload = _cursor.getLong(_cursorIndexOfTimeReload);
            }

            Long _tmpTimeOutSoon;
            if (_cursor.isNull(_cursorIndexOfTimeOutSoon)) {
               _tmpTimeOutSoon = null;
            } else {
               _tmpTimeOutSoon = _cursor.getLong(_cursorIndexOfTimeOutSoon);
            }

            Long _tmpTimeOutWaitLoading;
            if (_cursor.isNull(_cursorIndexOfTimeOutWaitLoading)) {
               _tmpTimeOutWaitLoading = null;
            } else {
               _tmpTimeOutWaitLoading = _cursor.getLong(_cursorIndexOfTimeOutWaitLoading);
            }

            Integer _tmpEnableTimeOutWaitLoading;
            if (_cursor.isNull(_cursorIndexOfEnableTimeOutWaitLoading)) {
               _tmpEnableTimeOutWaitLoading = null;
            } else {
               _tmpEnableTimeOutWaitLoading = _cursor.getInt(_cursorIndexOfEnableTimeOutWaitLoading);
            }

            Boolean _tmpEnableTimeOutWaitLoading_2;
            if (_tmpEnableTimeOutWaitLoading == null) {
               _tmpEnableTimeOutWaitLoading_2 = null;
            } else {
               _tmpEnableTimeOutWaitLoading_2 = _tmpEnableTimeOutWaitLoading != 0;
            }

            Integer _tmpDisableAd;
            if (_cursor.isNull(_cursorIndexOfDisableAd)) {
               _tmpDisableAd = null;
            } else {
               _tmpDisableAd = _cursor.getInt(_cursorIndexOfDisableAd);
            }

            Boolean _tmpDisableAd_2;
            if (_tmpDisableAd == null) {
               _tmpDisableAd_2 = null;
            } else {
               _tmpDisableAd_2 = _tmpDisableAd != 0;
            }

            Integer _tmpDisableDataLocal;
            if (_cursor.isNull(_cursorIndexOfDisableDataLocal)) {
               _tmpDisableDataLocal = null;
            } else {
               _tmpDisableDataLocal = _cursor.getInt(_cursorIndexOfDisableDataLocal);
            }

            Boolean _tmpDisableDataLocal_2;
            if (_tmpDisableDataLocal == null) {
               _tmpDisableDataLocal_2 = null;
            } else {
               _tmpDisableDataLocal_2 = _tmpDisableDataLocal != 0;
            }

            Integer _tmpEnableBid;
            if (_cursor.isNull(_cursorIndexOfEnableBid)) {
               _tmpEnableBid = null;
            } else {
               _tmpEnableBid = _cursor.getInt(_cursorIndexOfEnableBid);
            }

            Boolean _tmpEnableBid_2;
            if (_tmpEnableBid == null) {
               _tmpEnableBid_2 = null;
            } else {
               _tmpEnableBid_2 = _tmpEnableBid != 0;
            }

            // The fourteen arguments must follow IKSdkFirstAdDto's parameter order. The five Long
            // and five Boolean values could each be swapped among themselves without a compile
            // error.
            _result = new IKSdkFirstAdDto(_tmpIdAuto, _tmpAdFormat, _tmpAdNetwork, _tmpBackupAdFormat, _tmpBackupAdEnable_2, _tmpTimeOut, _tmpTimeExtend, _tmpTimeReload, _tmpTimeOutSoon, _tmpTimeOutWaitLoading, _tmpEnableTimeOutWaitLoading_2, _tmpDisableAd_2, _tmpDisableDataLocal_2, _tmpEnableBid_2);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_prod_open_config: the id, a label, and a data column that the open
    * detail converter expands into a list. It returns null when the table is empty.
    */
   @Override
   public IKSdkProdOpenDto getConfigOpen() {
      String _sql = "SELECT * FROM ik_prod_open_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkProdOpenDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
         IKSdkProdOpenDto _result = null;
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
               _tmpData = null;
            } else {
               _tmpData = _cursor.getString(_cursorIndexOfData);
            }

            // The raw data text, which may be null, goes to the open detail converter; what it
            // returns for null decides what the DTO holds.
            List<IKSdkProdOpenDetailDto> _tmpData_2 = this.__iKSdkProdOpenDetailDtoConverter.toList(_tmpData);
            _result = new IKSdkProdOpenDto(_tmpIdAuto, _tmpLabel, _tmpData_2);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_prod_reward_config into an IKSdkProdRewardDto, with the data column
    * expanded by the reward detail converter.
    */
   @Override
   public IKSdkProdRewardDto getConfigReward() {
      String _sql = "SELECT * FROM ik_prod_reward_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkProdRewardDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
         IKSdkProdRewardDto _result = null;
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
               _tmpData = null;
            } else {
               _tmpData = _cursor.getString(_cursorIndexOfData);
            }

            List<IKSdkProdRewardDetailDto> _tmpData_2 = this.__iKSdkProdRewardDetailDtoConverter.toList(_tmpData);
            _result = new IKSdkProdRewardDto(_tmpIdAuto, _tmpLabel, _tmpData_2);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_prod_inter_config into an IKSdkProdInterDto, with data expanded by
    * the inter detail converter, or returns null if there is no row.
    */
   @Override
   public IKSdkProdInterDto getConfigInter() {
      String _sql = "SELECT * FROM ik_prod_inter_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkProdInterDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
         IKSdkProdInterDto _result = null;
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
               _tmpData = null;
            } else {
               _tmpData = _cursor.getString(_cursorIndexOfData);
            }

            List<IKSdkProdInterDetailDto> _tmpData_2 = this.__iKSdkProdInterDetailDtoConverter.toList(_tmpData);
            _result = new IKSdkProdInterDto(_tmpIdAuto, _tmpLabel, _tmpData_2);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_prod_widget_config into an IKSdkProdWidgetDto, with data expanded
    * by the widget detail converter.
    */
   @Override
   public IKSdkProdWidgetDto getConfigWidget() {
      String _sql = "SELECT * FROM ik_prod_widget_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkProdWidgetDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
         IKSdkProdWidgetDto _result = null;
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
               _tmpData = null;
            } else {
               _tmpData = _cursor.getString(_cursorIndexOfData);
            }

            List<IKSdkProdWidgetDetailDto> _tmpData_2 = this.__iKSdkProdWidgetDetailDtoConverter.toList(_tmpData);
            _result = new IKSdkProdWidgetDto(_tmpIdAuto, _tmpLabel, _tmpData_2);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_sdk_custom_ncl_config into an IKSdkCustomNCLDto. The data column
    * becomes a list of IKSdkCustomNCLDetailDto through the NCL converter.
    */
   @Override
   public IKSdkCustomNCLDto getConfigNCL() {
      String _sql = "SELECT * FROM ik_sdk_custom_ncl_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkCustomNCLDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
         IKSdkCustomNCLDto _result = null;
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
               _tmpData = null;
            } else {
               _tmpData = _cursor.getString(_cursorIndexOfData);
            }

            List<IKSdkCustomNCLDetailDto> _tmpData_2 = this.__iKSdkCustomNCLConverter.toList(_tmpData);
            _result = new IKSdkCustomNCLDto(_tmpIdAuto, _tmpLabel, _tmpData_2);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_sdk_banner_inline_config into an IKSdkBannerInlineDto,
    * construct-then-set like getSDKInter, or returns null.
    */
   @Override
   public IKSdkBannerInlineDto getSDKBannerInline() {
      String _sql = "SELECT * FROM ik_sdk_banner_inline_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkBannerInlineDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
         int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
         IKSdkBannerInlineDto _result = null;
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            _result = new IKSdkBannerInlineDto(_tmpIdAuto);
            String _tmpLoadMode;
            if (_cursor.isNull(_cursorIndexOfLoadMode)) {
               _tmpLoadMode = null;
            } else {
               _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
            }

            _result.setLoadMode(_tmpLoadMode);
            Integer _tmpMaxQueue;
            if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
               _tmpMaxQueue = null;
            } else {
               _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
            }

            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            _result.setMaxQueue(_tmpMaxQueue);
            _result.setLabel(_tmpLabel);
            String _tmpAdaptersRaw;
            if (_cursor.isNull(_cursorIndexOfAdapters)) {
               _tmpAdaptersRaw = null;
            } else {
               _tmpAdaptersRaw = _cursor.getString(_cursorIndexOfAdapters);
            }

            List<IKAdapterDto> _tmpAdapters = this.__iKAdapterDtoConverter.toList(_tmpAdaptersRaw);
            _result.setAdapters(_tmpAdapters);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_sdk_mrec_config into an IKSdkMRECDto, or returns null when the
    * table has no rows.
    */
   @Override
   public IKSdkMRECDto getSDKMREC() {
      String _sql = "SELECT * FROM ik_sdk_mrec_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkMRECDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
         int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
         IKSdkMRECDto _result = null;
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            _result = new IKSdkMRECDto(_tmpIdAuto);
            String _tmpLoadMode;
            if (_cursor.isNull(_cursorIndexOfLoadMode)) {
               _tmpLoadMode = null;
            } else {
               _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
            }

            _result.setLoadMode(_tmpLoadMode);
            Integer _tmpMaxQueue;
            if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
               _tmpMaxQueue = null;
            } else {
               _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
            }

            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            _result.setMaxQueue(_tmpMaxQueue);
            _result.setLabel(_tmpLabel);
            String _tmpAdaptersRaw;
            if (_cursor.isNull(_cursorIndexOfAdapters)) {
               _tmpAdaptersRaw = null;
            } else {
               _tmpAdaptersRaw = _cursor.getString(_cursorIndexOfAdapters);
            }

            List<IKAdapterDto> _tmpAdapters = this.__iKAdapterDtoConverter.toList(_tmpAdaptersRaw);
            _result.setAdapters(_tmpAdapters);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_sdk_banner_cl_config into an IKSdkBannerCollapseDto; the table name
    * here is the short banner_cl form.
    */
   @Override
   public IKSdkBannerCollapseDto getSDKBannerCollapse() {
      String _sql = "SELECT * FROM ik_sdk_banner_cl_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkBannerCollapseDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
         int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
         IKSdkBannerCollapseDto _result = null;
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            _result = new IKSdkBannerCollapseDto(_tmpIdAuto);
            String _tmpLoadMode;
            if (_cursor.isNull(_cursorIndexOfLoadMode)) {
               _tmpLoadMode = null;
            } else {
               _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
            }

            _result.setLoadMode(_tmpLoadMode);
            Integer _tmpMaxQueue;
            if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
               _tmpMaxQueue = null;
            } else {
               _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
            }

            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            _result.setMaxQueue(_tmpMaxQueue);
            _result.setLabel(_tmpLabel);
            String _tmpAdaptersRaw;
            if (_cursor.isNull(_cursorIndexOfAdapters)) {
               _tmpAdaptersRaw = null;
            } else {
               _tmpAdaptersRaw = _cursor.getString(_cursorIndexOfAdapters);
            }

            List<IKAdapterDto> _tmpAdapters = this.__iKAdapterDtoConverter.toList(_tmpAdaptersRaw);
            _result.setAdapters(_tmpAdapters);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_sdk_native_fs_config into an IKSdkNativeFullScreenDto, or returns
    * null.
    */
   @Override
   public IKSdkNativeFullScreenDto getSDKNativeFullScreen() {
      String _sql = "SELECT * FROM ik_sdk_native_fs_config";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkNativeFullScreenDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
         int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
         IKSdkNativeFullScreenDto _result = null;
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            _result = new IKSdkNativeFullScreenDto(_tmpIdAuto);
            String _tmpLoadMode;
            if (_cursor.isNull(_cursorIndexOfLoadMode)) {
               _tmpLoadMode = null;
            } else {
               _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
            }

            _result.setLoadMode(_tmpLoadMode);
            Integer _tmpMaxQueue;
            if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
               _tmpMaxQueue = null;
            } else {
               _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
            }

            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            _result.setMaxQueue(_tmpMaxQueue);
            _result.setLabel(_tmpLabel);
            String _tmpAdaptersRaw;
            if (_cursor.isNull(_cursorIndexOfAdapters)) {
               _tmpAdaptersRaw = null;
            } else {
               _tmpAdaptersRaw = _cursor.getString(_cursorIndexOfAdapters);
            }

            List<IKAdapterDto> _tmpAdapters = this.__iKAdapterDtoConverter.toList(_tmpAdaptersRaw);
            _result.setAdapters(_tmpAdapters);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }

   /**
    * Reads the first row of ik_sdk_audio_icon into an IKSdkAudioIconDto with the same five columns
    * as the other ad-format readers, or returns null when the table is empty.
    */
   @Override
   public IKSdkAudioIconDto getSDKAudioIcon() {
      String _sql = "SELECT * FROM ik_sdk_audio_icon";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      IKSdkAudioIconDto _output;
      try {
         int _cursorIndexOfIdAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "idAuto");
         int _cursorIndexOfLoadMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMode");
         int _cursorIndexOfMaxQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQueue");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
         int _cursorIndexOfAdapters = CursorUtil.getColumnIndexOrThrow(_cursor, "adapters");
         IKSdkAudioIconDto _result = null;
         if (_cursor.moveToFirst()) {
            int _tmpIdAuto = _cursor.getInt(_cursorIndexOfIdAuto);
            _result = new IKSdkAudioIconDto(_tmpIdAuto);
            String _tmpLoadMode;
            if (_cursor.isNull(_cursorIndexOfLoadMode)) {
               _tmpLoadMode = null;
            } else {
               _tmpLoadMode = _cursor.getString(_cursorIndexOfLoadMode);
            }

            _result.setLoadMode(_tmpLoadMode);
            Integer _tmpMaxQueue;
            if (_cursor.isNull(_cursorIndexOfMaxQueue)) {
               _tmpMaxQueue = null;
            } else {
               _tmpMaxQueue = _cursor.getInt(_cursorIndexOfMaxQueue);
            }

            String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
               _tmpLabel = null;
            } else {
               _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }

            _result.setMaxQueue(_tmpMaxQueue);
            _result.setLabel(_tmpLabel);
            String _tmpAdaptersRaw;
            if (_cursor.isNull(_cursorIndexOfAdapters)) {
               _tmpAdaptersRaw = null;
            } else {
               _tmpAdaptersRaw = _cursor.getString(_cursorIndexOfAdapters);
            }

            // The adapters text is expanded to a list, and that list is the last field set before
            // the DTO is returned.
            List<IKAdapterDto> _tmpAdapters = this.__iKAdapterDtoConverter.toList(_tmpAdaptersRaw);
            _result.setAdapters(_tmpAdapters);
         }

         _output = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _output;
   }
}
