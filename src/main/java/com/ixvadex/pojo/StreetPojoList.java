/*
 * A serializable container for a fetched set of StreetPojo entries. It holds a version number, a
 * fetch time, the entries as a List, and two Hashtables keyed by Long, one of them named for
 * entries already seen. Every getter returns the live object, so callers change this container's
 * state directly.
 */
package com.ixvadex.pojo;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;

public class StreetPojoList implements Serializable {
    static final long serialVersionUID = 1L;

    /**
     * A fresh container reports version 0 until setVersion is called.
     */
    private int version = 0; // Version
    private Long fetchTime = (long) 0;
    /**
     * Unlike the two tables, the list has no initializer, so getStreetPojoList returns null until
     * it is set.
     */
    private List<StreetPojo> streetPojoList;

    /**
     * Hashtable rejects null keys and values, so putting a StreetPojo with a null id or a null
     * entry throws NullPointerException. Hashtable methods are synchronized.
     */
    private Hashtable<Long, StreetPojo> hashtableStreetPojos = new Hashtable<Long, StreetPojo>();
    private Hashtable<Long, StreetPojo> hashtableStreetPojosSeen = new Hashtable<Long, StreetPojo>();

    public Long getFetchTime() {
        return fetchTime;
    }

    public Hashtable<Long, StreetPojo> getHashtableStreetPojos() {
        return hashtableStreetPojos;
    }

    public Hashtable<Long, StreetPojo> getHashtableStreetPojosSeen() {
        return hashtableStreetPojosSeen;
    }

    public List<StreetPojo> getStreetPojoList() {
        return streetPojoList;
    }

    public int getVersion() {
        return version;
    }

    public void setFetchTime(Long fetchTime) {
        this.fetchTime = fetchTime;
    }

    public void setHashtableStreetPojos(Hashtable<Long, StreetPojo> hashtableStreetPojos) {
        this.hashtableStreetPojos = hashtableStreetPojos;
    }

    public void setHashtableStreetPojosSeen(Hashtable<Long, StreetPojo> hashtableStreetPojosSeen) {
        this.hashtableStreetPojosSeen = hashtableStreetPojosSeen;
    }

    public void setStreetPojoList(List<StreetPojo> streetPojoList) {
        this.streetPojoList = streetPojoList;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
