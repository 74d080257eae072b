// TaCZ API replacement.
package com.tacz.guns.resource.index;

import com.tacz.guns.resource.pojo.data.attachment.AttachmentData;

public record CommonAttachmentIndex(AttachmentData getData) {}
