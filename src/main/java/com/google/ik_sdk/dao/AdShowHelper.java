package com.google.ik_sdk.dao;

import com.dortalor.android.sdk.data.converter.IKAdapterDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkCustomNCLConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdInterDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdOpenDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdRewardDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdWidgetDetailDtoConverter;

/**
 * The type converters that the insert adapters use to write list and DTO columns; the DAO is
 * one (IKSdkDbDAOImpl extends it) and hands itself to its adapters.
 */
public abstract class AdShowHelper {
    public final IKAdapterDtoConverter adapterDtoConverter = new IKAdapterDtoConverter();
    public final IKSdkProdInterDetailDtoConverter prodInterDetailConverter = new IKSdkProdInterDetailDtoConverter();
    public final IKSdkProdOpenDetailDtoConverter prodOpenDetailConverter = new IKSdkProdOpenDetailDtoConverter();
    public final IKSdkProdRewardDetailDtoConverter prodRewardDetailConverter = new IKSdkProdRewardDetailDtoConverter();
    public final IKSdkProdWidgetDetailDtoConverter prodWidgetDetailConverter = new IKSdkProdWidgetDetailDtoConverter();
    public final IKSdkCustomNCLConverter customNclConverter = new IKSdkCustomNCLConverter();
}
