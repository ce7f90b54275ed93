package com.evsatro.other.enity;

import java.io.Serializable;

/**
 * Response of an OtherApiService call whose body no caller reads.
 */
public class HelpCenterPageEntity implements Serializable {
}
