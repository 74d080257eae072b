// TaCZ API replacement.
package com.tacz.guns.api.item.attachment;

public enum AttachmentType { EXTENDED_MAG }
