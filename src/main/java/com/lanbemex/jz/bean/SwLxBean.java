/*
 * Answer model of the customer-service lookup, nested as data.list[].contact, with each contact a
 * plain string inside a list inside a data object.
 */
package com.lanbemex.jz.bean;

import java.util.List;

/** Answer of the customer-service lookup: a list of QQ contacts. */
public class SwLxBean {
    /**
     * Null when the answer has no data object, and list inside it can be null too, so readers must
     * check both levels before taking a contact.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String contact;

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }
        }
    }
}
