/*
 * Holds a fixed 24-byte file header of version, flags, timestamp and size, with value equality
 * over all four fields. write stores them in that order through DataOutputStream and read reads
 * them back in the same order, so the two must change together.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
  public final int flags;
  
  public final long timestamp;
  
  public final int version;
  
  public final long size;
  
  @Override
  public final boolean equals(Object object) {
    return (this == object || (
      object != null && object instanceof FileHeader && this.flags == ((FileHeader)object).flags && this.timestamp == ((FileHeader)object).timestamp && this.version == ((FileHeader)object).version && this.size == ((FileHeader)object).size));
  }
  
  @Override
  public final int hashCode() {
    return Objects.hash(new Object[] { Integer.valueOf(this.flags), Long.valueOf(this.timestamp), Integer.valueOf(this.version), Long.valueOf(this.size) });
  }
  
  /**
   * Parameters follow the on-disk order, which read relies on by passing its four reads straight
   * in.
   */
  public FileHeader(int version, int flags, long timestamp, long size) {
    this.version = version;
    this.flags = flags;
    this.timestamp = timestamp;
    this.size = size;
  }
  
  /**
   * Reads only the first 24 bytes; a shorter file makes readInt or readLong throw EOFException.
   */
  public static FileHeader read(File file) throws IOException {
    try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
      return new FileHeader(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(), dataInputStream.readLong());
    }
  }
  
  public final void write(File file) throws IOException {
    // Removes any existing file first; the boolean result is ignored, so a failed delete still
    // falls through to the overwrite.
    file.delete();
    try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
      dataOutputStream.writeInt(this.version);
      dataOutputStream.writeInt(this.flags);
      dataOutputStream.writeLong(this.timestamp);
      dataOutputStream.writeLong(this.size);
    }
  }
}
