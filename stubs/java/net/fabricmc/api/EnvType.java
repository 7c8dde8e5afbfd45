// Stand-in for Fabric Loader's side (stubs/).
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
