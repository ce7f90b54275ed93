// Stand-in for the IM kit's CustomerServiceType: the staff work identities (workIdentity of a user) that the
// app shows as official customer service: 1 and 5 (service staff the app asks for menu questions and shows the
// on-duty status of) and 3 (the robot service).
package io.rong.imkit.model;

public enum CustomerServiceType {
    SERVICE(1), ROBOT_SERVICE(3), AFTER_SALE_SERVICE(5);

    private final int workIdentity;

    CustomerServiceType(int workIdentity) {
        this.workIdentity = workIdentity;
    }

    public static boolean contains(Integer workIdentity) {
        if (workIdentity == null) return false;
        for (CustomerServiceType type : values()) if (type.workIdentity == workIdentity) return true;
        return false;
    }
}
