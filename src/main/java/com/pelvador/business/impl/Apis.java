package com.pelvador.business.impl;

import com.pelvador.business.core.IChatInfoDataApi;
import com.pelvador.business.core.IInteractiveNetApi;

/**
 * Hands out this package's implementations as the library's interfaces.
 */
public final class Apis {

    public static IInteractiveNetApi interactiveNetApi() {
        return new InteractiveInternalApi();
    }

    public static IChatInfoDataApi chatInfoDataApi() {
        return new DataInfoDataApi();
    }
}
