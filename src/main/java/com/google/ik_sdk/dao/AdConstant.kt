package com.google.ik_sdk.dao

/** Config keys of the repository's tables (see IKSdkDbDAO.getFiles). */
internal object AdConstant {
    const val SDK_PROD_INTER = "A_PROD_INTER-1"
}
