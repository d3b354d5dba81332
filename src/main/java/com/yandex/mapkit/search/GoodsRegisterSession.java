package com.yandex.mapkit.search;

/**
 *  Session of get goods register query.
 */
public interface GoodsRegisterSession {

    /**
     *  This class receives responses for a get goods register query.
     */
    public interface GoodsRegisterListener {

        /**
         *  The response is ready.
         *  
         *  @param response Reponse.
         */
        void onGoodsRegisterResponse(
            GoodsRegister response);

        /**
         *  Data loading failed.
         *  
         *  @param error Error.
         */
        void onGoodsRegisterError(
            com.yandex.runtime.Error error);
    }

    /**
     *  Cancels data loading.
     */
    void cancel();

    /**
     *  Repeats data loading. Can be called in case of error
     */
    void retry(
        GoodsRegisterListener listener);
}
