// TaCZ API replacement.
package com.tacz.guns.resource.pojo.data.attachment;

public record AttachmentData(int getExtendedMagLevel) {}
