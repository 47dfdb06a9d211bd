package com.google.ik_sdk.nativead
