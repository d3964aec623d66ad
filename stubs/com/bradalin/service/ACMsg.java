// Stand-in for the cloud SDK (com.bradalin.service): a message to or from a cloud service; its name is
// the service's message name, its keys the parameters or the reply (toString() is the reply's JSON).
package com.bradalin.service;

public class ACMsg extends ACObject {
    private String name;
    private String majorDomain;

    public ACMsg() {
    }

    public static ACMsg getACMsg(String majorDomain) {
        ACMsg msg = new ACMsg();
        msg.majorDomain = majorDomain;
        return msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getMajorDomain() {
        return majorDomain;
    }
}
