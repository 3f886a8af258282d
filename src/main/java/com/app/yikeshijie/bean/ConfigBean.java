/*
 * Holds the server's settings for the app, parsed from a reply: switches for review mode, ads and
 * tips, the sign-in reward, the coin balance, two protocol values and the share link.
 */
package com.app.yikeshijie.bean;

/** The app's settings from the server, stored on open. */
public class ConfigBean {
    /** True in review mode: the gold features are hidden. */
    private boolean show;
    private boolean showAd;
    private boolean showTvAD;
    private int showTipType;
    private int signCoinNumber;
    private int signId;
    /**
     * Null when the reply has no coinInfo object, so a caller of getCoinInfo().getMyCoinNumber()
     * must check for null first.
     */
    private CoinInfo coinInfo;
    private Protocol protocol;
    private String shareUrl;

    public boolean isShow() {
        return show;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public boolean isShowTvAD() {
        return showTvAD;
    }

    public int getShowTipType() {
        return showTipType;
    }

    public int getSignCoinNumber() {
        return signCoinNumber;
    }

    public int getSignId() {
        return signId;
    }

    public CoinInfo getCoinInfo() {
        return coinInfo;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public static class CoinInfo {
        /**
         * Kept as the text the server sends; parse it before doing any sums.
         */
        private String myCoinNumber;

        public String getMyCoinNumber() {
            return myCoinNumber;
        }
    }

    public static class Protocol {
        private String customerProtocol;
        private String privateProtocol;

        public String getCustomerProtocol() {
            return customerProtocol;
        }

        public String getPrivateProtocol() {
            return privateProtocol;
        }
    }
}
