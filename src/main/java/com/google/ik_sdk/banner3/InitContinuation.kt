package com.google.ik_sdk.banner3
