// Stand-in for SoLoader's ExternalSoMapping: the type of the library-name mapping handed to SoLoader.init.
package com.facebook.soloader;

public interface ExternalSoMapping {
}
