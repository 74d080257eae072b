// TaCZ API replacement.
package com.tacz.guns.resource.pojo;

public record AmmoIndexPOJO(String getName) {}
