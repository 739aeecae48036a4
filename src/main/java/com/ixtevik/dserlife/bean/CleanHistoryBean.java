package com.ixtevik.dserlife.bean;

import java.util.List;

/**
 * A page of the cloud's clean history ("m.smart.scale.history.get.list"), mapped by fastjson.
 */
public class CleanHistoryBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * One history record: its dps (JSON strings such as {"15":"..."}), uuid and creation time (ms).
     */
    public static class DatasBean {
        private List<String> dps;
        private String uuid;
        private long gmtCreate;

        public List<String> getDps() {
            return dps;
        }

        public void setDps(List<String> dps) {
            this.dps = dps;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }
    }
}
