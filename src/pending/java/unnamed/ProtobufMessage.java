package unnamed;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * 프로토 파일에서 생성한 메시지가 구현하는 인터페이스
 */
public interface ProtobufMessage extends ProtobufMessageOrBuilder {

	/**
	 * 쓰기 시에는 CodedOutputStream을 사용한다.
	 */
	void writeTo(CodedOutputStream output) throws IOException;

	/**
	 * 메시지 사이즈 반환
	 */
	int getSerializedSize();

	/**
	 * 메시지 빌더 반환
	 */
	androidx.datastore.preferences.protobuf.MessageLite.Builder newBuilderForType();
}
