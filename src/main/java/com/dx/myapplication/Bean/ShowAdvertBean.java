/*
 * Holds a list of entries, each pairing an imgs string with a url string.
 */
package com.dx.myapplication.Bean;

import java.util.List;

public class ShowAdvertBean {

    private List<AdvertListBean> advertList;

    public List<AdvertListBean> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(List<AdvertListBean> advertList) {
        this.advertList = advertList;
    }

    /**
     * Both strings are stored as given; nothing checks that they are well formed or non-null.
     */
    public static class AdvertListBean {

        private String imgs;
        private String url;

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
