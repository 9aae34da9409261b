// Stand-in for the map SDK's CoordType (com.baidu.mapapi): the stand-in map uses the host's coordinates as they are.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
