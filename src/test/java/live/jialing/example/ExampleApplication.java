/*
 * Boot entry point for the example application, which registers CustomSimpleJpaRepository as the
 * base class of every Spring Data JPA repository, so NoteRepository gains the filterCloumn save
 * methods.
 */
package live.jialing.example;

import live.jialing.core.data.jpa.CustomSimpleJpaRepository;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * 示例程序：内存H2，端口8080
 */
@SpringBootApplication
@EnableJpaRepositories(repositoryBaseClass = CustomSimpleJpaRepository.class)
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
